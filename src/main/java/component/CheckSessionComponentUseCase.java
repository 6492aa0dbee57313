/*
 * Use case that reads one component by id through the events repository's getLocalComponent. It
 * hands the resulting Single to the base class's applySchedulers, which is set up with the
 * main-thread scheduler and the facade's io scheduler.
 */
package component;

import app.domain.requests.ComponentIdDomainBody;

import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored agenda component of a session (its additional info holds the session rating form).
 */
public final class CheckSessionComponentUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public CheckSessionComponentUseCase(SchedulersFacade schedulersFacade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<ComponentDomainModel> execute(int componentId) {
        // The unchecked cast only changes the generic type. If the repository emits another
        // element type, the failure appears where a subscriber uses the value.
        return applySchedulers((Single<ComponentDomainModel>) eventsRepository.getLocalComponent(new ComponentIdDomainBody(componentId)));
    }
}
