package eventusecase;

import app.domain.event.EventWithComponentsDomainModel;

import app.domain.event.LoadEventDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The event and its components from the server (JoinEventViewModel's step between attending and
 * setting the event as current): EventsRepository.loadEventWithComponents, which also stores them
 * when the body asks for it; the result is an EventWithComponentsDomainModel.
 */
public final class LoadEventWithComponentsUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public LoadEventWithComponentsUseCase(EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<EventWithComponentsDomainModel> execute(LoadEventDomainBody body) {
        return applySchedulers((Single<EventWithComponentsDomainModel>) eventsRepository.loadEventWithComponents(body));
    }
}
