/*
 * Handles agenda-ticket request results for one AgendaCheckInTicketsViewModel by posting a fixed
 * state object to its state LiveData. On success, type 0 expects a ticket model and any other type
 * a Boolean. Only type 1 reacts to errors.
 */
package app.event.factories;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

/**
 * Result callback for agenda ticket check-in requests; the type selects which request is handled.
 */
public final class CheckInTicketsCallback extends NetworkObserver {

    public final int type;
    public final AgendaCheckInTicketsViewModel viewModel;

    public CheckInTicketsCallback(AgendaCheckInTicketsViewModel viewModel, EventLiveData responseLiveData, EventLiveData networkCommandLiveData, int type) {
        super(responseLiveData, networkCommandLiveData);
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public final void doOnError(Throwable error) {
        int type = this.type;
        AgendaCheckInTicketsViewModel agendaCheckInTicketsViewModel = this.viewModel;
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                // Only IllegalStateException moves the state back to idle; other errors post
                // nothing here.
                if (error instanceof IllegalStateException) {
                    agendaCheckInTicketsViewModel.getStateLiveData().postValue(CheckInIdle.INSTANCE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The response is only null-checked; the posted state doesn't depend on its
                // contents.
                Intrinsics.checkNotNullParameter((CheckInAgendaTicketDomainModel) obj, "response");
                this.viewModel.getStateLiveData().postValue(CheckInTicketsUnknownError.INSTANCE);
                return;
            // Unboxing throws NullPointerException on a null result before anything is posted; the
            // Boolean's value doesn't choose the state.
            default:
                ((Boolean) obj).booleanValue();
                this.viewModel.getStateLiveData().postValue(CheckInTicketsFailed.INSTANCE);
                return;
        }
    }
}
