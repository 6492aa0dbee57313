/*
 * Dashboard view state with no data, shared as one instance.
 */
package dashboard;

public final class Idle extends DashboardViewState {
    public static final Idle INSTANCE = new Idle();
}
