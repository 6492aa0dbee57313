package com.quaderel.domain.melrovio.usecase;


import adapters.FunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import repository.EventCouponsRepository;
import repository.StorageRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class ObserveUserMelroVioUseCase extends UseCase {

    public final StorageRepository storageRepository;
    public final EventCouponsRepository melroVioRepository;

    public ObserveUserMelroVioUseCase(
            StorageRepository _storageRepository,
            EventCouponsRepository _melroVioRepository,
            SchedulersFacade schedulersFacade
    ) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        storageRepository = _storageRepository;
        melroVioRepository = _melroVioRepository;
    }

    /**
     * This goes through performObservable and returns an Observable, unlike the other use cases here, which
     * use performSingle. The repository call happens on every execute. storageRepository is
     * reachable only through the follow-up that holds this.
     */
    public final Observable<java.util.List<com.quaderel.domain.melrovio.model.EventCouponDomainModel>> execute() {
        return applySchedulers(melroVioRepository.observeUserMelroVio().map(
            new FunctionAdapter(14, new ExecuteCouponsLambda(this))
        ));
    }
}
