package meldedor;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SyncMeldeDorUseCase extends UseCase {

    public final EventBadgesRepository meldeDorRepository;

    public SyncMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The null checks run before super. A facade that is not a SchedulersFacadeImpl fails the
        // cast with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 0);
        this.meldeDorRepository = _meldeDorRepository;
    }
}
