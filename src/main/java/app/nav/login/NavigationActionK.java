/*
 * Stateless NavigationAction subtype whose shared instance sits in INSTANCE.
 */
package app.nav.login;

public final class NavigationActionK extends NavigationAction {
    public static final NavigationActionK INSTANCE = new NavigationActionK();
}
