/*
 * Holds an UnavailabilityRepository in a UseCase set up with the main-thread and io schedulers and
 * 2 as the base class's third argument. It declares no methods, so callers reach the repository
 * through its public field.
 */
package app.unavailability;

import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import facadeimpl.SchedulersFacadeImpl;
import repository.UnavailabilityRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class UnavailabilityDetailViewModel extends UseCase {
    public final UnavailabilityRepository unavailabilityRepository;

    public UnavailabilityDetailViewModel(
            UnavailabilityRepository _unavailabilityRepository,
            SchedulersFacade schedulersFacade) {
        // The repository comes first in the parameters here, unlike the map use cases. The facade
        // must still be a SchedulersFacadeImpl for the cast.
        super(AndroidSchedulers.mainThread(),
                ((SchedulersFacadeImpl) schedulersFacade).io(),
                2);
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.unavailabilityRepository = _unavailabilityRepository;
    }
}
