package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;

import com.quaderel.data.storage.events.EventsStorage;

import usecase.UseCase;

import eventmodel.EventRequest;

import facadeimpl.SchedulersFacadeImpl;

import qq.u_2;

import repositories.EventsRepository;
import repositories.UnavailabilityRepository;

import schedulers.SchedulersFacade;

/**
 * Loads unavailability for an event: first the event itself, then the step that builds
 * unavailability from it.
 */
public final class LoadUnavailabilityUseCase extends UseCase {
    public final UnavailabilityRepository unavailabilityRepository;
    public final EventsRepository eventsRepository;

    public LoadUnavailabilityUseCase(
            UnavailabilityRepository _unavailabilityRepository,
            EventsRepository _eventsRepository,
            SchedulersFacade schedulersFacade
    ) {
        // The cast runs before the checks, so a null or foreign facade fails here.
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        aq.a_2.f(_unavailabilityRepository, "_unavailabilityRepository");
        aq.a_2.f(_eventsRepository, "_eventsRepository");
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        this.unavailabilityRepository = _unavailabilityRepository;
        this.eventsRepository = _eventsRepository;
    }

    public final u_2 execute(final EventRequest argument) {
        // The cast ties this use case to EventsStorage; any other EventsRepository throws
        // ClassCastException. The event is loaded before the unavailability step, which also
        // receives argument.
        io.reactivex.internal.operators.single.c_2 getMataEvent = ((EventsStorage) eventsRepository).loadEvent(argument);

        final LoadUnavailabilityUseCase$execute$1 getUnavailabilityCommand$execute$1 =
                new LoadUnavailabilityUseCase$execute$1(this, argument);

        return applySchedulers(new io.reactivex.internal.operators.single.c_2(getMataEvent,
                new FunctionAdapter(23, getUnavailabilityCommand$execute$1), 0)
        );
    }
}
