/*
 * Marks an event as current: a deferred call built from this use case and the insert body runs on
 * subscription, then flatMap hands its result to a follow-up that holds this and the body and can
 * reach saveCurrentEventInfoUseCase.
 */
package com.quaderel.domain.event.usecase;


import eventfunctions.ArgumentCallableWrapper;
import adapters.FunctionAdapter;

import app.domain.event.InsertEventWithComponentsDomainBody;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SetAsCurrentEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;
    public final SaveCurrentEventInfoUseCase saveCurrentEventInfoUseCase;

    public SetAsCurrentEventUseCase(
            SchedulersFacade facade,
            EventsRepository _eventsRepository,
            SaveCurrentEventInfoUseCase _saveCurrentEventInfoUseCase
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        eventsRepository = _eventsRepository;
        saveCurrentEventInfoUseCase = _saveCurrentEventInfoUseCase;
    }

    /**
     * The cast only silences the generics warning; because of erasure it is not checked at
     * runtime, so a wrong element type would only show up later at the subscriber.
     */
    @SuppressWarnings("unchecked")
    public final Single<Object> execute(InsertEventWithComponentsDomainBody domainBody) {
        return (Single<Object>) applySchedulers(Single.defer(new ArgumentCallableWrapper(2, this, domainBody)).flatMap(
            new FunctionAdapter(11, new SetAsCurrentEventUseCase$execute$2(this, domainBody))
        ));
    }
}
