/*
 * Looks up an event ticket reservation and its user through the REST manager, passing the
 * reservation body unchanged.
 */
package checkin;

import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;
import restdomain.RestDomainRepository;
import app.domain.ticket.TicketReservationDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * An event ticket reservation looked up by its id and token, with its user.
 */
public final class GetUserForCheckInByTicketUseCase extends UseCase {

    public final RestApiManager restApi;

    public GetUserForCheckInByTicketUseCase(RestDomainRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        // Construction throws ClassCastException unless the repository is a RestApiManager.
        this.restApi = (RestApiManager) repository;
    }

    public final Single getUserForCheckInByTicket(TicketReservationDomainBody body) {
        // Returns the REST call as it is; this class puts no schedulers on it.
        return restApi.getUserForCheckInByTicket(body);
    }
}
