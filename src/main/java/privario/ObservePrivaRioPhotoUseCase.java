/*
 * Passes observePrivaRioPhotoFromDB's Observable through applySchedulers; unlike the other photo
 * booth use cases it emits again on each change of the stored photo, with its author.
 */
package privario;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import photoboothparams.PrivaRioPhotoParams;
import photoboothsource.PrivaRioDataSource;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored photo with its author, again on every change. */
public final class ObservePrivaRioPhotoUseCase extends UseCase {

    public final PrivaRioDataSource privaRioRepository;

    public ObservePrivaRioPhotoUseCase(SchedulersFacade schedulersFacade, PrivaRioDataSource _privaRioRepository) {
        // The facade must be a SchedulersFacadeImpl to supply io(); any other implementation fails
        // the cast.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = _privaRioRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<PrivaRioDomainModel> invoke(PrivaRioPhotoParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The raw Observable is cast unchecked to PrivaRioDomainModel items; a mismatched element
        // would fail only when a subscriber reads it.
        return applySchedulers((Observable<PrivaRioDomainModel>) privaRioRepository.observePrivaRioPhotoFromDB(params));
    }
}
