package meldedor;

import appscheduling.SchedulersFacadeImpl;

import mainthread.MainThreadSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import scheduling.SchedulersFacade;

import usecase.BaseUseCase;

public final class SyncMeldeDorUseCase extends BaseUseCase {

    public final EventBadgesRepository meldeDorRepository;

    public SyncMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The null checks run before super. A facade that is not a SchedulersFacadeImpl fails the
        // cast with ClassCastException.
        super(MainThreadSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).workScheduler(), 0);
        this.meldeDorRepository = _meldeDorRepository;
    }
}
