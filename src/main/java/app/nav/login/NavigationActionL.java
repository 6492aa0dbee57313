/*
 * Stateless NavigationAction subtype exposing a shared instance as INSTANCE.
 */
package app.nav.login;

public final class NavigationActionL extends NavigationAction {
    public static final NavigationActionL INSTANCE = new NavigationActionL();
}
