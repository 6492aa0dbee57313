/*
 * Passes addPhoto's Single through the UseCase base class's applySchedulers, so a caller gets a
 * Single of whether the published photo was stored.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioAddParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Publishes an uploaded image as the user's photo; true once it is stored. */
public final class AddPrivaRioPhotoUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public AddPrivaRioPhotoUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // The facade must be a SchedulersFacadeImpl because its io() is read here; any other
        // implementation fails this cast.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> invoke(PrivaRioAddParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The raw Single is cast unchecked, and the cast checks nothing, so a non-Boolean item
        // would fail only where it is read.
        return applySchedulers((Single<Boolean>) privaRioRepository.addPhoto(params));
    }
}
