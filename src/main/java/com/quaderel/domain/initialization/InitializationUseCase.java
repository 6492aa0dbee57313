package com.quaderel.domain.initialization;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.rest.RestApiManager;

import intrinsics.Intrinsics;

import io.reactivex.internal.operators.single.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import reactive.Single;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import singles.ReactiveSingleEmpty;
import singles.ReactiveSingleMap;

import usecase.UseCase;

public final class InitializationUseCase extends UseCase {

    /**
     * Only read here. Once it is true, later calls skip the REST request entirely.
     */
    public boolean initialized;
    public final RestDomainRepository restDomainRepository;

    public InitializationUseCase(SchedulersFacade schedulers, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulers).io(), 3);
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");

        this.restDomainRepository = _restDomainRepository;
    }

    public final Single initialize() {
        if (this.initialized) {
            // This shared instance is returned without passing through applySchedulers.
            return ReactiveSingleEmpty.INSTANCE;
        }

        c_2 single = ((RestApiManager) restDomainRepository).initialize();
        // The three mapping steps run strictly in this order on the response, and each is given
        // this use case.
        ReactiveSingleMap first = new ReactiveSingleMap(single, new FunctionAdapter(17, new InitializationUseCase$execute$1(this)), 2);
        ReactiveSingleMap second = new ReactiveSingleMap(first, new FunctionAdapter(18, new InitializationUseCase$execute$2(this)), 3);

        return applySchedulers(new ReactiveSingleMap(second, new FunctionAdapter(19, new InitializationUseCase$execute$3(this)), 1));
    }

}
