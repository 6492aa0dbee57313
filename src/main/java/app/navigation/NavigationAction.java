package app.navigation;

/**
 * Where the main screen is asked to go next.
 */
public abstract class NavigationAction {
}
