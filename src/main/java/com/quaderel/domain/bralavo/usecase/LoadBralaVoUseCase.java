/*
 * Loads data for a FeedWallArgument from the repository, then runs two flatMap steps in order,
 * each given this use case and the same argument. The second step works on what the first emits.
 * The result is wrapped by applySchedulers from UseCase. The constructor passes the main-thread
 * scheduler, the facade's io scheduler and 2 to the base class.
 */
package com.quaderel.domain.bralavo.usecase;

import facadeimpl.SchedulersFacadeImpl;

import arguments.FeedWallArgument;

import com.quaderel.data.storage.bralavo.BralaVoStorage;

import adapters.FunctionAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repositories.FeedWallRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class LoadBralaVoUseCase extends UseCase {

    public final FeedWallRepository bralaVoRepository;

    public LoadBralaVoUseCase(SchedulersFacade schedulersFacadeImpl, FeedWallRepository bralaVoRepository) {
        // results are delivered on the main thread (the outlined null checks of both arguments are dropped)
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacadeImpl).io(), 2);
        this.bralaVoRepository = bralaVoRepository;
    }

    public final Single loadBralaVo(FeedWallArgument bralaVoArgument) {
        // The repository is cast to BralaVoStorage, so any other FeedWallRepository implementation
        // throws ClassCastException here.
        Single bralaVo = ((BralaVoStorage) bralaVoRepository).getBralaVo(bralaVoArgument);
        Single map = bralaVo.flatMap(new FunctionAdapter(1, new LoadBralaVoUseCase$execute$1(this, bralaVoArgument)));
        return applySchedulers(map.flatMap(new FunctionAdapter(2, new LoadBralaVoUseCase$execute$2(this, bralaVoArgument))));
    }
}
