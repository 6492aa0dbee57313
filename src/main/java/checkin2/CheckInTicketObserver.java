/*
 * Observes a ticket check-in request and turns its outcome into a check-in state on the view
 * model. Variant 0 posts TicketCheckedInState on success and ignores errors. Any other variant
 * posts CheckInSuccessState on success. Variant 1 alone posts InvalidStateError, and only for an
 * IllegalStateException.
 */
package checkin2;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

public final class CheckInTicketObserver extends NetworkObserver
{
    // Selects which of the two observer behaviours below applies
    public final int variant;
    public final CheckInViewModel viewModel;

    public CheckInTicketObserver(CheckInViewModel viewModel, EventLiveData successLiveData, EventLiveData errorLiveData, int variant)
    {
        super(successLiveData, errorLiveData);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void doOnError(Throwable error)
    {
        switch (this.variant)
        {
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                // Errors of any other type are ignored and post nothing.
                if (error instanceof IllegalStateException)
                    this.viewModel.getStateLiveData().postValue(InvalidStateError.instance);
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object response)
    {
        switch (this.variant)
        {
            case 0:
                // The cast throws if the response is not a CheckInEventTicketDomainModel, and the
                // check throws if it is null.
                Intrinsics.checkNotNullParameter((CheckInEventTicketDomainModel) response, "response");
                this.viewModel.getStateLiveData().postValue(TicketCheckedInState.instance);
                return;
            // This branch does not cast or check the response.
            default:
                this.viewModel.getStateLiveData().postValue(CheckInSuccessState.instance);
                return;
        }
    }
}
