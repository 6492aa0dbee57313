/*
 * Passes deletePhoto's Single through the base class's applySchedulers; the caller gets true once
 * the photo is gone from the store.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioDeleteParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Deletes the user's photo; true once it is gone from the store. */
public final class DeletePrivaRioPhotoUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public DeletePrivaRioPhotoUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // Only a SchedulersFacadeImpl passes this cast; it supplies the io scheduler given to the
        // base class with the main-thread one.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> invoke(PrivaRioDeleteParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The unchecked cast to Single<Boolean> relies on the data source emitting a Boolean;
        // nothing is verified at this point.
        return applySchedulers((Single<Boolean>) privaRioRepository.deletePhoto(params));
    }
}
