package countries;

import appscheduling.SchedulersFacadeImpl;

import mainthread.MainThreadSchedulers;

import repository.CommonDataRepository;

import runtime.RuntimeChecks;

import scheduling.SchedulersFacade;

import usecase.BaseUseCase;

public final class CountriesUseCase extends BaseUseCase {

    public final CommonDataRepository commonDataRepository;

    public CountriesUseCase(SchedulersFacade schedulersFacade, CommonDataRepository commonDataRepository) {
        RuntimeChecks.checkNotNullArg(schedulersFacade, "schedulersFacade");
        RuntimeChecks.checkNotNullArg(commonDataRepository, "commonDataRepository");
        // Null arguments are rejected before super runs. A facade of another implementation fails
        // the cast.
        super(MainThreadSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).workScheduler(), 3);
        this.commonDataRepository = commonDataRepository;
    }
}
