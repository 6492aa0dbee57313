package app.navigation;

import mainstate.MainState;

/**
 * Main state posted after the user left an event from a screen that follows the user's profile
 * (LeaveEventObserver kind 1): the event was left.
 */
public final class UserProfileListener extends MainState {
    public static final UserProfileListener INSTANCE = new UserProfileListener();
}
