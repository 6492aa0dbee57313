/*
 * Passes reportPhoto's Single through applySchedulers; the caller gets true once the photo is
 * stored as reported.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioReportParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Reports a photo; true once it is stored as reported. */
public final class ReportPrivaRioPhotoUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public ReportPrivaRioPhotoUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // Only a SchedulersFacadeImpl passes this cast; its io() scheduler goes to the base class
        // with the main-thread one.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> invoke(PrivaRioReportParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The unchecked cast trusts the data source to emit a Boolean; nothing is checked at this
        // point.
        return applySchedulers((Single<Boolean>) privaRioRepository.reportPhoto(params));
    }
}
