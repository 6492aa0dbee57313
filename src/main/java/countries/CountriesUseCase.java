package countries;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.CommonDataRepository;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class CountriesUseCase extends UseCase {

    public final CommonDataRepository commonDataRepository;

    public CountriesUseCase(SchedulersFacade schedulersFacade, CommonDataRepository commonDataRepository) {
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(commonDataRepository, "commonDataRepository");
        // Null arguments are rejected before super runs. A facade of another implementation fails
        // the cast.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        this.commonDataRepository = commonDataRepository;
    }
}
