/*
 * Loads unavailability data for one event. It asks the events storage for the event's days and
 * flat-maps that result through a callback holding this use case and the event id. The chain then
 * runs under the base schedulers.
 */
package com.quaderel.domain.unavailability.usecase;

import adapters.FunctionAdapter;

import com.quaderel.data.storage.events.EventsStorage;

import usecase.UseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.domain.event.EventIdDomainBody;

import facadeimpl.SchedulersFacadeImpl;


import repository.EventsRepository;
import repository.UnavailabilityRepository;

import schedulers.SchedulersFacade;

public final class LoadUnavailabilityUseCase extends UseCase {
    public final UnavailabilityRepository unavailabilityRepository;
    public final EventsRepository eventsRepository;

    public LoadUnavailabilityUseCase(
            UnavailabilityRepository _unavailabilityRepository,
            EventsRepository _eventsRepository,
            SchedulersFacade schedulersFacade
    ) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.unavailabilityRepository = _unavailabilityRepository;
        this.eventsRepository = _eventsRepository;
    }

    public final Single<Object> execute(final EventIdDomainBody argument) {
        // eventsRepository must be an EventsStorage when execute runs, or ClassCastException is
        // thrown from execute itself rather than through the Single; loadEventDays is also called
        // here, before any subscription.
        Single getMataEvent = ((EventsStorage) eventsRepository).loadEventDays(argument);

        final LoadUnavailabilityForQuery getUnavailabilityCommand$execute$1 =
                new LoadUnavailabilityForQuery(this, argument);

        // If the event-days Single fails, the callback is skipped and that error is what the
        // caller receives.
        return applySchedulers(getMataEvent.flatMap(
                new FunctionAdapter(23, getUnavailabilityCommand$execute$1))
        );
    }
}
