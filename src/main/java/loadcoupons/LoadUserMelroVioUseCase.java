package loadcoupons;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import repository.EventCouponsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the user's event coupons from the server into the device (UserMelroVioViewModel). The
 * caller builds the chain from storageRepository (storageRepository.loadUserMelroVio()) and passes
 * it through execute, as LoadUserTicketsUseCase does for tickets.
 */
public final class LoadUserMelroVioUseCase extends UseCase {

    public final EventCouponsRepository storageRepository;

    public LoadUserMelroVioUseCase(EventCouponsRepository _storageRepository, SchedulersFacade schedulersFacade) {
        super(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.storageRepository = _storageRepository;
    }

    /** The chain subscribed on the work scheduler, its result delivered on the main thread. */
    public final <T> Single<T> execute(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "single");
        return applySchedulers(single);
    }
}
