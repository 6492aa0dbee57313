/*
 * Stateless NavigationAction subtype whose shared instance sits in INSTANCE.
 */
package app.nav.login;

public final class NavigationActionI extends NavigationAction {
    public static final NavigationActionI INSTANCE = new NavigationActionI();
}
