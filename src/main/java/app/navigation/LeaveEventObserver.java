/*
 * Handles the boolean result of a leave-event network request and reports it to the main view
 * model. The base observer is built from the two live data objects and the mode. On success,
 * doOnSuccess unboxes the result, and handleLeaveResult uses kind to decide what the view model
 * and its main live data receive.
 */
package app.navigation;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.main.MainViewModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

public final class LeaveEventObserver extends NetworkObserver {
    public final int kind;
    public final MainViewModel viewModel;

    public final int eventId;

    /**
     * The id is kept so the view model can be told which event was left once the request succeeds.
     */
    public LeaveEventObserver(MainViewModel mainViewModel, int eventId, EventLiveData eventLiveData, EventLiveData otherEventLiveData, NetworkObserverMode networkObserverMode, int kind) {
        super(eventLiveData, otherEventLiveData, networkObserverMode);
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.eventId = eventId;
    }

    @Override
    public final void doOnSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                handleLeaveResult(((Boolean) obj).booleanValue());
                return;
            default:
                handleLeaveResult(((Boolean) obj).booleanValue());
                return;
        }
    }

    public final void handleLeaveResult(boolean success) {
        int type = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        int leftEventId = this.eventId;
        switch (type) {
            // Kind 0 treats any completed request as a successful leave and ignores the flag.
            case 0:
                mainViewModel.onLeaveEventSuccess(leftEventId);
                return;
            default:
                // Other kinds update the view model and post the profile action only when the flag
                // is true. A false flag posts the leave error action and leaves the view model's
                // event state untouched.
                if (success) {
                    mainViewModel.onLeaveEventSuccess(leftEventId);
                    mainViewModel.getMainLiveData().postValue(UserProfileListener.INSTANCE);
                    return;
                }
                mainViewModel.getMainLiveData().postValue(LeaveEventErrorAction.INSTANCE);
                return;
        }
    }
}
