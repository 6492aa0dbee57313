/*
 * Stateless NavigationAction subtype whose shared instance sits in INSTANCE.
 */
package app.nav.login;

public final class NavigationActionM extends NavigationAction {
    public static final NavigationActionM INSTANCE = new NavigationActionM();
}
