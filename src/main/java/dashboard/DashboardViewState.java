package dashboard;

/**
 * Base of the states the dashboard view model posts to its screen.
 */
public abstract class DashboardViewState {
}
