package com.quaderel.domain.event.usecase;

import er.g_2;

import eventfunctions.ArgumentCallableWrapper;
import adapters.FunctionAdapter;

import app.domain.event.DeleteEventsDomainBody;

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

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

    /**
     * No repository method is called during execute. The callable wrapper only holds this and
     * domainBody, so eventsRepository is reached later through this. The follow-up is the static
     * INSTANCE and is built without this.
     */
    public final e_2 execute(DeleteEventsDomainBody domainBody) {
        return applySchedulers(new c_2(
            new g_2(new ArgumentCallableWrapper(1, this, domainBody), 1),
            new FunctionAdapter(7, DeleteEventsUseCase$execute$2.INSTANCE),
            2
        ));
    }
}
