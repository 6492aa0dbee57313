package eventusecase;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Asks the organisers of an event with a white list to let the user join (WhiteListViewModel):
 * true once the request is sent.
 */
public final class RequestJoinEventUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public RequestJoinEventUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    public final Single<Boolean> execute(EventIdDomainBody body) {
        return applySchedulers(restDomainRepository.requestJoinEvent(body));
    }
}
