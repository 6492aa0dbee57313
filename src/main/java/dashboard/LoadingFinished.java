package dashboard;

/**
 * Posted once the dashboard lists have loaded or failed, so loading ends on either outcome. Has
 * no fields, so it is compared by reference to INSTANCE.
 */
public final class LoadingFinished extends DashboardViewState {
    public static final LoadingFinished INSTANCE = new LoadingFinished();
}
