package meldedor;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.storage.meldedor.EventBadgeStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.EventBadgesRepository;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

public final class SyncMeldeDorUseCase extends UseCase {

    public final EventBadgesRepository meldeDorRepository;

    public SyncMeldeDorUseCase(EventBadgesRepository _meldeDorRepository, SchedulersFacade schedulersFacade) {
        // A facade that is not a SchedulersFacadeImpl fails the cast with ClassCastException. (The
        // first commit ran the null checks before super, which Java 17 rejects.)
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 0);
        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.meldeDorRepository = _meldeDorRepository;
    }

    /**
     * The event's stored badge config, again on every change (QrReaderViewModel puts the
     * schedulers on it). The repository must be an EventBadgeStorage, as in GetMeldeDorUseCase.
     */
    public final Observable observeEventBadgeConfig(EventIdDomainBody body) {
        return ((EventBadgeStorage) this.meldeDorRepository).observeEventBadgeConfig(body);
    }
}
