package eventusecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * One page of the events near the user: the caller builds the request on repository (cast to RestApiManager, getEventsNearYou) and passes it through buildSingle.
 */
public final class GetEventsByLocationUseCase extends UseCase {

    public final RestDomainRepository repository;

    public GetEventsByLocationUseCase(RestDomainRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    /** The request with the use case's schedulers: work on the IO scheduler, result on the main thread. */
    public final <T> Single<T> buildSingle(Single<T> single) {
        return applySchedulers(single);
    }
}
