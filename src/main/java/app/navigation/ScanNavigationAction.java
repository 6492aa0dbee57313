/*
 * Singleton scan navigation action with no data, shared through INSTANCE.
 */
package app.navigation;

public final class ScanNavigationAction extends NavigationAction {
    public static final ScanNavigationAction INSTANCE = new ScanNavigationAction();
}
