/*
 * Singleton home navigation action with no data, shared through INSTANCE.
 */
package app.navigation;

public final class HomeNavigationAction extends NavigationAction {
    public static final HomeNavigationAction INSTANCE = new HomeNavigationAction();
}
