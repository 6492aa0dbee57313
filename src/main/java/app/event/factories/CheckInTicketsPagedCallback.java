/*
 * Processes paged ticket loads for an AgendaCheckInTicketsViewModel. Each successful page becomes
 * a pagination-meta update, and when showState is set the screen state switches to done on success
 * or to loading on error. The type is stored and switched on, but both branches of each switch run
 * identical code, so its value does not change behaviour.
 */
package app.event.factories;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsViewModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import pagination.PageInfo;

/**
 * Result callback for paged agenda ticket loads; updates the pagination meta and, when asked, the state.
 */
public final class CheckInTicketsPagedCallback extends NetworkObserver {

    public final int type;
    public final AgendaCheckInTicketsViewModel viewModel;
    /**
     * False leaves the state LiveData untouched, so only the pagination meta changes.
     */
    public final boolean showState;

    public CheckInTicketsPagedCallback(AgendaCheckInTicketsViewModel viewModel, boolean showState, EventLiveData networkCommandLiveData, EventLiveData fullscreenLoadingLiveData, NetworkObserverMode networkObserverMode, int type) {
        super(networkCommandLiveData, fullscreenLoadingLiveData, networkObserverMode);
        this.viewModel = viewModel;
        this.showState = showState;
        this.type = type;
    }

    @Override
    public final void doOnError(Throwable error) {
        // On error the state goes to the loading instance, not an error state; with showState
        // false nothing is posted.
        CheckInLoading loadingState = CheckInLoading.INSTANCE;
        int type = this.type;
        AgendaCheckInTicketsViewModel agendaCheckInTicketsViewModel = this.viewModel;
        boolean showState = this.showState;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                if (showState) {
                    agendaCheckInTicketsViewModel.getStateLiveData().postValue(loadingState);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                if (showState) {
                    agendaCheckInTicketsViewModel.getStateLiveData().postValue(loadingState);
                    return;
                }
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object obj) {
        switch (this.type) {
            case 0:
                handlePage((PageInfo) obj);
                return;
            default:
                handlePage((PageInfo) obj);
                return;
        }
    }

    /**
     * A null page throws at the null check before anything is posted.
     */
    public final void handlePage(PageInfo response) {
        CheckInDone checkInDone = CheckInDone.INSTANCE;
        int type = this.type;
        boolean showState = this.showState;
        AgendaCheckInTicketsViewModel agendaCheckInTicketsViewModel = this.viewModel;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // Example: page 3 with isMore true gives meta (3, false); a last page 3 with
                // isMore false gives (3, true). The second value is true only when no more pages
                // follow.
                agendaCheckInTicketsViewModel.getPaginationMetaLiveData().postValue(new PaginationMetaUpdated(response.getCurrentPage(), !response.isMore()));
                // The meta is posted before the done state and regardless of showState.
                if (showState) {
                    agendaCheckInTicketsViewModel.getStateLiveData().postValue(checkInDone);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                agendaCheckInTicketsViewModel.getPaginationMetaLiveData().postValue(new PaginationMetaUpdated(response.getCurrentPage(), !response.isMore()));
                if (showState) {
                    agendaCheckInTicketsViewModel.getStateLiveData().postValue(checkInDone);
                    return;
                }
                return;
        }
    }
}
