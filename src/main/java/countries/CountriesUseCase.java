package countries;

import appscheduling.SchedulersFacadeImpl;

import mainthread.MainThreadSchedulers;

import repository.CommonDataRepository;

import kotlin.jvm.internal.Intrinsics;

import scheduling.SchedulersFacade;

import usecase.BaseUseCase;

public final class CountriesUseCase extends BaseUseCase {

    public final CommonDataRepository commonDataRepository;

    public CountriesUseCase(SchedulersFacade schedulersFacade, CommonDataRepository commonDataRepository) {
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(commonDataRepository, "commonDataRepository");
        // Null arguments are rejected before super runs. A facade of another implementation fails
        // the cast.
        super(MainThreadSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).workScheduler(), 3);
        this.commonDataRepository = commonDataRepository;
    }
}
