/*
 * Singleton close navigation action with no data, shared through INSTANCE.
 */
package app.navigation;

public final class CloseNavigationAction extends NavigationAction {
    public static final CloseNavigationAction INSTANCE = new CloseNavigationAction();
}
