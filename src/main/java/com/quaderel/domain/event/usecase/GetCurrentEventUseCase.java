/*
 * Loads the current event: a deferred source built from this use case is created on subscription,
 * and flatMap passes its value to a follow-up that also holds this, so it can use both the storage
 * and events repositories.
 */
package com.quaderel.domain.event.usecase;


import adapters.FunctionAdapter;
import eventfunctions.SourceCallableWrapper;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;


import repository.EventsRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetCurrentEventUseCase extends UseCase {

    public final StorageRepository storageRepository;
    public final EventsRepository eventsRepository;

    public GetCurrentEventUseCase(
            SchedulersFacade facade,
            StorageRepository _storageRepository,
            EventsRepository _eventsRepository
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 3);
        storageRepository = _storageRepository;
        eventsRepository = _eventsRepository;
    }

    public final Single execute() {
        // The follow-up runs only after the deferred source succeeds, and the value of its Single
        // is what execute emits.
        return applySchedulers(Single.defer(new SourceCallableWrapper(this, 1)).flatMap(
            new FunctionAdapter(8, new GetCurrentEventUseCase$execute$2(this))
        ));
    }
}
