package app.nav.login;

/**
 * Where the login screen is asked to go next.
 */
public abstract class NavigationAction {
}
