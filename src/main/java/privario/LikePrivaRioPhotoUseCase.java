/*
 * Passes updatePhotoIsLikedStatus's Single through applySchedulers; params.isLiked chooses between
 * like and unlike, and the result is true once stored.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioLikeParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Likes or unlikes a photo; true once the new state is stored. */
public final class LikePrivaRioPhotoUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public LikePrivaRioPhotoUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // The facade is cast to SchedulersFacadeImpl for its io() scheduler, so another facade
        // type throws ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> invoke(PrivaRioLikeParams params) {
        // A null params fails here at once, before the data source is reached.
        Intrinsics.checkNotNullParameter(params, "params");
        return applySchedulers((Single<Boolean>) privaRioRepository.updatePhotoIsLikedStatus(params));
    }
}
