package meldedor;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.meldedor.EventBadgeStorage;

import app.domain.event.EventIdDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleResult;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetMeldeDorUseCase extends UseCase {

    public final EventBadgesRepository meldeDorRepository;

    public GetMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // Results come back on the main thread while work runs on the facade's work scheduler. The
        // cast accepts only SchedulersFacadeImpl; any other facade throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.meldeDorRepository = _meldeDorRepository;
    }

    public final SingleResult getMeldeDor(EventIdDomainBody body) {
        // The repository must be an EventBadgeStorage, or this cast fails at call time.
        EventBadgeStorage meldeDorRepository = (EventBadgeStorage) this.meldeDorRepository;
        return applySchedulers(meldeDorRepository.loadEventBadgeConfig(body));
    }
}
