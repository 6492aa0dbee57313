package com.quaderel.domain.event.usecase;

import com.quaderel.domain.event.model.EventDomainModel;

import adapters.FunctionAdapter;

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import qq.u_2;

import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SaveCurrentEventInfoUseCase extends UseCase {

    public final StorageRepository storageRepository;

    public SaveCurrentEventInfoUseCase(
            SchedulersFacade facade,
            StorageRepository _storageRepository
    ) {
        super(AndroidSchedulers.mainThread(), facade.io(), 2);
        storageRepository = _storageRepository;
    }

    /**
     * The event is used twice: as the chain's starting value and as a capture in the follow-up
     * wrapper. The follow-up therefore has the passed object itself, besides whatever value
     * reaches it.
     */
    public final e_2 execute(EventDomainModel event) {
        return applySchedulers(new c_2(
            u_2.d(event),
            new FunctionAdapter(10, new SaveCurrentEventInfoUseCase$execute$1(this, event)),
            2
        ));
    }
}
