/*
 * UserProfileAction that carries no data, exposed as one shared INSTANCE.
 */
package app.userprofile.actions;

public final class DismissAction extends UserProfileAction {
    public static final DismissAction INSTANCE = new DismissAction();
}
