/*
 * Reads the locally stored lead scan components for an event id. It passes them through one
 * flatMap step that gets this use case and the same argument, then wraps the chain with
 * applySchedulers. The constructor gives the base class the main-thread scheduler, the facade's io
 * scheduler and 2.
 */
package com.quaderel.domain.leadscan.usecase;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.events.EventsStorage;

import app.domain.event.EventIdDomainBody;

import kotlin.jvm.internal.Intrinsics;


import adapters.FunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetLeadScanComponentUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public GetLeadScanComponentUseCase(SchedulersFacade schedulersFacade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.eventsRepository = _eventsRepository;
    }

    public final Single getLeadScanComponent(EventIdDomainBody argument) {
        // The repository must be an EventsStorage; anything else fails the cast with
        // ClassCastException.
        Single map = ((EventsStorage) eventsRepository).getLocalLeadScanComponents(argument);
        // The event id argument is passed on to the step as well as to the storage query.
        return applySchedulers(map.flatMap(new FunctionAdapter(1, new GetLeadScanComponentUseCase$execute$1(this, argument))));
    }
}
