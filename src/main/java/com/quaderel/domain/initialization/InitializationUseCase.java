/*
 * Starts a one-time initialization through the REST domain repository, guarded by the initialized
 * flag. Once the flag is set, later calls get a Single that never completes. Otherwise the
 * repository call gets subscribe, success and error steps, then applySchedulers. The constructor
 * passes the main-thread scheduler, the facade's io scheduler and 3 to the base class.
 */
package com.quaderel.domain.initialization;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.rest.RestApiManager;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import io.reactivex.Single;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;


import usecase.UseCase;

public final class InitializationUseCase extends UseCase {

    /**
     * Read by initialize(); it is not assigned anywhere in this class's own code.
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
        // Single.never() neither emits nor errors, so a subscriber after initialization waits
        // indefinitely and gets no callback.
        if (this.initialized) {
            // This shared instance (Single.never()) is returned without passing through applySchedulers.
            return Single.never();
        }

        // Casting to RestApiManager means another RestDomainRepository implementation throws
        // ClassCastException.
        Single single = ((RestApiManager) restDomainRepository).initialize();
        // The three steps (on subscribe, on success, on error) each get this use case and keep
        // the initialized flag.
        Single first = single.doOnSubscribe(new FunctionAdapter(17, new InitializationUseCase$execute$1(this)));
        Single second = first.doOnSuccess(new FunctionAdapter(18, new InitializationUseCase$execute$2(this)));

        return applySchedulers(second.doOnError(new FunctionAdapter(19, new InitializationUseCase$execute$3(this))));
    }

}
