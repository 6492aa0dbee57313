/*
 * Looks up a session ticket reservation and its user through the REST manager, from four fields of
 * a check-in body.
 */
package checkin;

import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;
import restdomain.RestDomainRepository;
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * A session ticket reservation looked up by its token, with its user.
 */
public final class GetUserForAgendaCheckInUseCase extends UseCase {

    public final RestApiManager restApi;

    public GetUserForAgendaCheckInUseCase(RestDomainRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // The REST domain repository must be a RestApiManager, or construction throws
        // ClassCastException.
        this.restApi = (RestApiManager) repository;
    }

    public final Single getUserForAgendaCheckIn(CheckInAgendaSessionTicketDomainBody body) {
        // The body is unpacked here, in the order event, component, session, reservation uuid; no
        // schedulers are added.
        return restApi.getUserForAgendaCheckIn(body.eventId, body.componentId, body.agendaSessionId, body.ticketReservationUuid);
    }
}
