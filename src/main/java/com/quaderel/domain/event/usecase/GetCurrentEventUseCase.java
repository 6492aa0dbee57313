package com.quaderel.domain.event.usecase;

import er.g_2;

import adapters.FunctionAdapter;
import eventfunctions.SourceCallableWrapper;

import io.reactivex.internal.operators.single.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import qq.u_2;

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

    /**
     * Nothing is read from either repository during execute itself. Both are reached through this
     * inside the wrappers, so each execute call builds a separate chain.
     */
    public final u_2 execute() {
        return applySchedulers(new c_2(
            new g_2(new SourceCallableWrapper(this, 1), 1),
            new FunctionAdapter(8, new GetCurrentEventUseCase$execute$2(this)),
            0
        ));
    }
}
