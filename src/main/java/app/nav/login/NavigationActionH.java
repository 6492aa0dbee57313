/*
 * Stateless NavigationAction subtype exposing a shared instance as INSTANCE.
 */
package app.nav.login;

public final class NavigationActionH extends NavigationAction {
    public static final NavigationActionH INSTANCE = new NavigationActionH();
}
