/*
 * Reacts to network results by posting a filter action to the schedule view model's state stream.
 * The constructor used fixes the id: the four-argument form with an initial mode sets 0 and leads
 * to FiltersReset, and the three-argument form sets 1 and leads to FiltersDismissed.
 */
package o8;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

public final class MyScheduleNetworkObserver extends NetworkObserver {

    // Selects which state is posted when the network state changes.
    public final int classId;
    public final MyScheduleViewModel viewModel;

    public MyScheduleNetworkObserver(MyScheduleViewModel viewModel, EventLiveData eventLiveData, EventLiveData eventLiveData2) {
        super(eventLiveData, eventLiveData2);
        this.classId = 1;
        this.viewModel = viewModel;
    }

    public MyScheduleNetworkObserver(MyScheduleViewModel viewModel, EventLiveData stateData, EventLiveData themeData, NetworkObserverMode initialMode) {
        super(stateData, themeData, initialMode);
        this.classId = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final void doOnSuccess(Object obj) {
        int classId = this.classId;
        // The emitted value must be a Boolean; any other type fails this cast, and null fails on
        // unboxing.
        Boolean bool = (Boolean) obj;
        switch (classId) {
            case 0:
                handleNetworkState(bool.booleanValue());
                return;
            default:
                handleNetworkState(bool.booleanValue());
                return;
        }
    }

    public final void handleNetworkState(boolean connected) {
        int classId = this.classId;
        MyScheduleViewModel myScheduleViewModel = this.viewModel;
        switch (classId) {
            case 0:
                myScheduleViewModel.getStateLiveData().postValue(FiltersReset.INSTANCE);
                return;
            default:
                // Every id other than 0, which here means 1 from the three-argument constructor,
                // posts FiltersDismissed.
                myScheduleViewModel.getStateLiveData().postValue(FiltersDismissed.INSTANCE);
                return;
        }
    }
}
