/*
 * Deletes the events described by a DeleteEventsDomainBody: Single.defer builds the call from this
 * use case and the body only when subscribed, and map converts its result with a stateless
 * singleton function, all passed through applySchedulers.
 */
package com.quaderel.domain.event.usecase;


import eventfunctions.ArgumentCallableWrapper;
import adapters.FunctionAdapter;

import app.domain.event.DeleteEventsDomainBody;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class DeleteEventsUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public DeleteEventsUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        eventsRepository = _eventsRepository;
    }

    public final Single execute(DeleteEventsDomainBody domainBody) {
        // Because of defer, each subscription makes a fresh call, and nothing runs if the Single
        // is never subscribed.
        return applySchedulers(Single.defer(new ArgumentCallableWrapper(1, this, domainBody)).map(
            new FunctionAdapter(7, DeleteEventsUseCase$execute$2.INSTANCE)
        ));
    }
}
