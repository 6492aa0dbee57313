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
        // A facade of another implementation fails the cast. (The first commit ran the null checks
        // before super, which Java 17 rejects; a null facade now fails in the cast instead.)
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(commonDataRepository, "commonDataRepository");
        this.commonDataRepository = commonDataRepository;
    }
}
