/*
 * Refresh UserProfileAction that carries no data, exposed as one shared INSTANCE.
 */
package app.userprofile.actions;

public final class RefreshAction extends UserProfileAction {
    public static final RefreshAction INSTANCE = new RefreshAction();
}
