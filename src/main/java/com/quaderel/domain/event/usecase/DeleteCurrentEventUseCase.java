package com.quaderel.domain.event.usecase;

import er.d_2;
import er.g_2;

import eventfunctions.CallableWrapper;
import adapters.FunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import lambdas.ReactiveFunctionWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import qq.u_2;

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
    public final u_2 execute() {
        // hasCurrentEvent is read once, synchronously, when execute is called. An event stored
        // afterwards does not change a result already returned. The false branch does not go
        // through performSingle, so it never gets the schedulers given to the UseCase constructor.
        return storageManager.hasCurrentEvent() ? applySchedulers(new ar.c_2(
            new c_2(
                new d_2(
                    new c_2(
                        new g_2(new CallableWrapper(this, 1), 1),
                        new FunctionAdapter(4, new DeleteCurrentEventUseCase$execute$2(this)),
                        0
                    ),
                    new FunctionAdapter(5, new DeleteCurrentEventUseCase$execute$3(this)),
                    3
                ),
                new FunctionAdapter(6, DeleteCurrentEventUseCase$execute$4.INSTANCE),
                2
            ),
            new ReactiveFunctionWrapper(19),
            (Object) null,
            1
        )) : u_2.d(Boolean.FALSE);
    }
}
