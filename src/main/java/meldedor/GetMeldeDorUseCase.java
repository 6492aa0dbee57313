package meldedor;

import appscheduling.SchedulersFacadeImpl;

import com.quaderel.data.storage.meldedor.EventBadgeStorage;

import app.domain.event.EventIdDomainBody;

import mainthread.MainThreadSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleResult;

import scheduling.SchedulersFacade;

import usecase.BaseUseCase;

public final class GetMeldeDorUseCase extends BaseUseCase {

    public final EventBadgesRepository meldeDorRepository;

    public GetMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // Results come back on the main thread while work runs on the facade's work scheduler. The
        // cast accepts only SchedulersFacadeImpl; any other facade throws ClassCastException.
        super(MainThreadSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).workScheduler(), 2);
        this.meldeDorRepository = _meldeDorRepository;
    }

    public final SingleResult getMeldeDor(EventIdDomainBody body) {
        // The repository must be an EventBadgeStorage, or this cast fails at call time.
        EventBadgeStorage meldeDorRepository = (EventBadgeStorage) this.meldeDorRepository;
        return withSchedulers(meldeDorRepository.loadEventBadgeConfig(body));
    }
}
