/*
 * Stateless NavigationAction subtype exposing a shared instance as INSTANCE.
 */
package app.nav.login;

public final class NavigationActionJ extends NavigationAction {
    public static final NavigationActionJ INSTANCE = new NavigationActionJ();
}
