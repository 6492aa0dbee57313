/*
 * Reads the locally stored resource components for an event id from the events storage. It hands
 * them to one flatMap step that gets this use case, then wraps the chain with applySchedulers.
 * resourcesRepository is kept for use through the use case instance. The base class gets the
 * main-thread scheduler, the facade's io scheduler and 2.
 */
package com.quaderel.domain.resources;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.events.EventsStorage;

import app.domain.event.EventIdDomainBody;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import repository.EventsRepository;
import repositories.ResourcesRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetResourcesFromEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;
    public final ResourcesRepository resourcesRepository;

    public GetResourcesFromEventUseCase(SchedulersFacade facade, EventsRepository _eventsRepository, ResourcesRepository _resourcesRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");

        this.eventsRepository = _eventsRepository;
        this.resourcesRepository = _resourcesRepository;
    }

    public final Single getResourcesFromEvent(final EventIdDomainBody argument) {
        // A null argument fails here with a named exception, before the storage is queried.
        Intrinsics.checkNotNullParameter(argument, "argument");

        // The cast requires an EventsStorage; another EventsRepository implementation throws
        // ClassCastException.
        Single single = ((EventsStorage) eventsRepository).getLocalResourceComponents(argument);

        // Only this use case reaches the step, not the argument, so the step works from the
        // emitted components.
        return applySchedulers(single.flatMap(new FunctionAdapter(21, new GetResourcesFromEventUseCase$execute$1(this))));
    }


}
