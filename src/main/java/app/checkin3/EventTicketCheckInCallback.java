/*
 * Handles the result of one event ticket check-in request. On success the returned ticket goes to
 * the view model. If a request error's code says the user is already checked in, a lookup of that
 * user for check-out starts with the stored ticket id and code, and other failures go to the view
 * model's network LiveData. The ticket id and code are kept only for that lookup.
 */
package app.checkin3;

import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.exceptions.RestApiException;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.base.networkobserver.NetworkObserver;
import observer.EventLiveData;
import com.quaderel.domain.exceptions.RestError;

public final class EventTicketCheckInCallback extends NetworkObserver {

    public final QrReaderViewModel viewModel;
    public final int ticketId;
    public final String ticketCode;

    /**
     * The two LiveData arguments go to NetworkObserver unchanged, while errors here are posted
     * through viewModel's own network LiveData.
     */
    public EventTicketCheckInCallback(QrReaderViewModel viewModel, int ticketId, String ticketCode, EventLiveData successLiveData, EventLiveData networkLiveData) {
        super(successLiveData, networkLiveData);

        this.viewModel = viewModel;
        this.ticketId = ticketId;
        this.ticketCode = ticketCode;
    }

    @Override
    public void doOnSuccess(Object response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // The cast requires the request to deliver a CheckInEventTicketDomainModel, and any other
        // type throws ClassCastException.
        viewModel.onCheckInEventTicketSuccess((CheckInEventTicketDomainModel) response);
    }

    @Override
    public void doOnError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        // Every RestError is handled separately. An already-checked-in code triggers the check-out
        // lookup, and other codes post the error, at most once. An empty list posts nothing.
        if (error instanceof RestApiException.RequestException) {
            boolean postError = false;
            Iterator it = ((RestApiException.RequestException) error).getRestErrors().iterator();
            while (it.hasNext()) {
                RestError restError = (RestError) it.next();
                if (Intrinsics.areEqual(restError.code, "check_in.user_has_already_checked_in")) {
                    viewModel.getUserForCheckOutByTicket(ticketId, ticketCode);
                } else {
                    postError = true;
                }
            }
            if (postError) {
                EventLiveData.postError(viewModel.getNetworkLiveData(), error);
            }
        } else {
            // Any other Throwable is posted unchanged.
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
        }
    }

}
