package meldedor;

import facadeimpl.SchedulersFacadeImpl;

import com.quaderel.data.storage.meldedor.EventBadgeStorage;

import app.domain.event.EventIdDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class GetMeldeDorUseCase extends UseCase {

    public final EventBadgesRepository meldeDorRepository;

    public GetMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        // Results come back on the main thread while work runs on the facade's work scheduler. The
        // cast accepts only SchedulersFacadeImpl; any other facade throws ClassCastException. (The
        // first commit ran the null checks before super, which Java 17 rejects.)
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.meldeDorRepository = _meldeDorRepository;
    }

    public final Single<Object> getMeldeDor(EventIdDomainBody body) {
        // The repository must be an EventBadgeStorage, or this cast fails at call time.
        EventBadgeStorage meldeDorRepository = (EventBadgeStorage) this.meldeDorRepository;
        return applySchedulers(meldeDorRepository.loadEventBadgeConfig(body));
    }
}
