/*
 * Exposes the repository's stream of the user's events through the UseCase base class: execute
 * ignores its Unit argument, casts the repository's observable to a list of event domain models,
 * and hands it to applySchedulers.
 */
package events;

import com.quaderel.domain.event.model.EventDomainModel;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored events the user attends as domain models, latest start first, again on every change
 * (the search screen's events).
 */
public final class ObserveMyEventsUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public ObserveMyEventsUseCase(EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<EventDomainModel>> execute(Unit argument) {
        // The cast is unchecked, so an element of another type fails only where a subscriber reads
        // it, not here.
        return applySchedulers((Observable<List<EventDomainModel>>) eventsRepository.observeMyEvents());
    }
}
