/*
 * Passes loadPhotoPage's Single through applySchedulers; the loaded photos replace the component's
 * stored ones, and the result is true once they are stored.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioPageParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Loads the photo booth's photos from the server in place of the stored ones; true once stored. */
public final class LoadPrivaRioPhotosUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public LoadPrivaRioPhotosUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // Requires a SchedulersFacadeImpl, since its io() is read; the base class also gets the
        // main-thread scheduler.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> invoke(PrivaRioPageParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The cast is unchecked, so a Single emitting something other than a Boolean would fail
        // only in the subscriber.
        return applySchedulers((Single<Boolean>) privaRioRepository.loadPhotoPage(params));
    }
}
