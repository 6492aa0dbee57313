package events;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The events the user attends, after sign-in (AuthorizationViewModel): the caller builds the
 * request on repository (getMyEventIds: the events are loaded and stored, their ids given) and
 * passes it through prepare.
 */
public final class LoadMyEventsUseCase extends UseCase {

    public final EventsRepository repository;

    public LoadMyEventsUseCase(EventsRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    /** The request with the use case's schedulers: work on the IO scheduler, result on the main thread. */
    public final <T> Single<T> prepare(Single<T> single) {
        return applySchedulers(single);
    }
}
