package checkin;

import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;
import restdomain.RestDomainRepository;
import app.domain.ticket.GetUserAgendaTicketsDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * The session tickets of a user whose QR code was scanned, for the admin to check in.
 */
public final class GetAgendaCheckInUserTicketsUseCase extends UseCase {

    public final RestApiManager restApi;

    public GetAgendaCheckInUserTicketsUseCase(RestDomainRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.restApi = (RestApiManager) repository;
    }

    public final Single getAgendaCheckInUserTickets(GetUserAgendaTicketsDomainBody body) {
        return restApi.getAgendaCheckInUserTickets(body);
    }
}
