package app.unavailability;

import kotlin.jvm.internal.Intrinsics;
import arch.BaseViewModel;
import facadeimpl.SchedulersFacadeImpl;
import data.UnavailabilityRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class UnavailabilityViewModel extends BaseViewModel {
    public final UnavailabilityRepository unavailabilityRepository;

    /**
     * The repository comes first here, the reverse of the maps view models.
     */
    public UnavailabilityViewModel(
            UnavailabilityRepository _unavailabilityRepository,
            SchedulersFacade schedulersFacade) {
        // These calls run before super, so they must not read or write this.
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The cast throws ClassCastException unless the facade is a SchedulersFacadeImpl.
        super(AndroidSchedulers.mainThread(),
                ((SchedulersFacadeImpl) schedulersFacade).io(),
                0);
        this.unavailabilityRepository = _unavailabilityRepository;
    }
}
