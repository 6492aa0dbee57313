package app.navigation;

import mainstate.MainState;

/**
 * Main state posted when the server did not let the user leave the event (LeaveEventObserver
 * kind 1).
 */
public final class LeaveEventErrorAction extends MainState {
    public static final LeaveEventErrorAction INSTANCE = new LeaveEventErrorAction();
}
