package checkin;

import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;
import restdomain.RestDomainRepository;
import app.domain.ticket.UserCredentialsDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * The event tickets of a user whose QR code was scanned (uuid and hash), for the admin to check in.
 */
public final class GetCheckInUserTicketsUseCase extends UseCase {

    public final RestApiManager restApi;

    public GetCheckInUserTicketsUseCase(RestDomainRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.restApi = (RestApiManager) repository;
    }

    public final Single getCheckInUserTickets(UserCredentialsDomainBody body) {
        return restApi.getCheckInUserTickets(body);
    }
}
