/*
 * Deletes the stored current event when one exists: a deferred call builds the first Single,
 * flatMap chains the delete step, doOnSuccess runs a side step, map turns the outcome into the
 * emitted value and onErrorReturn replaces any failure with a value instead of an error.
 */
package com.quaderel.domain.event.usecase;


import eventfunctions.CallableWrapper;
import adapters.FunctionAdapter;


import lambdas.ReactiveFunctionWrapper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;


import repository.EventsRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class DeleteCurrentEventUseCase extends UseCase {

    public final StorageRepository storageManager;
    public final EventsRepository eventsRepository;

    public DeleteCurrentEventUseCase(
            SchedulersFacade facade,
            StorageRepository _storageManager,
            EventsRepository _eventsRepository
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 3);
        storageManager = _storageManager;
        eventsRepository = _eventsRepository;
    }

    // Emits false straight away when no current event is stored.
    public final Single execute() {
        // hasCurrentEvent is read when execute is called, not on subscription, and the false path
        // skips applySchedulers; Single.defer postpones the first call until subscription.
        return storageManager.hasCurrentEvent() ? applySchedulers(
            Single.defer(new CallableWrapper(this, 1))
                .flatMap(new FunctionAdapter(4, new DeleteCurrentEventUseCase$execute$2(this)))
                .doOnSuccess(new FunctionAdapter(5, new DeleteCurrentEventUseCase$execute$3(this)))
                .map(new FunctionAdapter(6, DeleteCurrentEventUseCase$execute$4.INSTANCE))
                .onErrorReturn(new ReactiveFunctionWrapper(19))
        ) : Single.just(Boolean.FALSE);
    }
}
