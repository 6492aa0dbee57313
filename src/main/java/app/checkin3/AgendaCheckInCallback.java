package app.checkin3;

import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.exceptions.RestApiException;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.base.networkobserver.NetworkObserver;
import observer.EventLiveData;
import com.quaderel.domain.exceptions.RestError;

/**
 * Check-in callback for an agenda session. It keeps the session, id and ticket code so that an
 * already-checked-in reply can fetch the ticket instead of failing.
 */
public final class AgendaCheckInCallback extends NetworkObserver {

    public final QrReaderViewModel viewModel;
    public final CheckInUserSourceDomainModel.AgendaSession session;
    public final int sessionId;
    public final String ticketCode;

    public AgendaCheckInCallback(QrReaderViewModel viewModel, CheckInUserSourceDomainModel.AgendaSession agendaSession, int sessionId, String ticketCode, EventLiveData successLiveData, EventLiveData networkLiveData) {
        super(successLiveData, networkLiveData);

        this.viewModel = viewModel;
        this.session = agendaSession;
        this.sessionId = sessionId;
        this.ticketCode = ticketCode;
    }

    @Override
    public void doOnSuccess(Object response) {
        Intrinsics.checkNotNullParameter(response, "response");

        viewModel.agendaCheckInSuccess((CheckInAgendaTicketDomainModel) response);
    }

    @Override
    public void doOnError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        // Each RestError is handled on its own. An already-checked-in code starts a ticket lookup,
        // and any other code posts the whole error. With several errors both can happen, and the
        // whole error is posted at most once. An empty list posts nothing here: onError has
        // already posted the error.
        if (error instanceof RestApiException.RequestException) {
            boolean postError = false;
            Iterator it = ((RestApiException.RequestException) error).getRestErrors().iterator();
            while (it.hasNext()) {
                RestError restError = (RestError) it.next();
                if (Intrinsics.areEqual(restError.code, "check_in.user_has_already_checked_in")) {
                    viewModel.agendaCheckInGetTicket(session, sessionId, ticketCode);
                } else {
                    postError = true;
                }
            }
            if (postError) {
                EventLiveData.postError(viewModel.getNetworkLiveData(), error);
            }
        } else {
            EventLiveData.postError(viewModel.getNetworkLiveData(), error);
        }
    }

}
