package com.quaderel.domain.event.usecase;

import er.g_2;

import eventfunctions.ArgumentCallableWrapper;
import adapters.FunctionAdapter;

import app.domain.event.InsertEventWithComponentsDomainBody;

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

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
     * domainBody is captured twice, once by the callable that starts the chain and once by the
     * follow-up wrapper. No repository call happens during execute. The follow-up also receives
     * this, its only path to saveCurrentEventInfoUseCase here.
     */
    public final e_2 execute(InsertEventWithComponentsDomainBody domainBody) {
        return applySchedulers(new c_2(
            new g_2(new ArgumentCallableWrapper(2, this, domainBody), 1),
            new FunctionAdapter(11, new SetAsCurrentEventUseCase$execute$2(this, domainBody)),
            0
        ));
    }
}
