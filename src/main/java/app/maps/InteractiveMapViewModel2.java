/*
 * Binds an InteractiveMapsRepository to a UseCase that is built with the Android main-thread
 * scheduler and the facade's io scheduler. It declares no methods, so callers reach the repository
 * through its public field.
 */
package app.maps;

import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapViewModel2 extends UseCase {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapViewModel2(SchedulersFacade facade, InteractiveMapsRepository _interactiveMapRepository) {
        // The facade must be a SchedulersFacadeImpl, or this cast throws ClassCastException before
        // any field is set.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) facade).io(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        this.interactiveMapsRepository = _interactiveMapRepository;
    }
}
