/*
 * Starts the repository's map load for an event and a component as a UseCase and returns the
 * repository's Single<Boolean> through the inherited applySchedulers. The constructor fixes the
 * main-thread and io schedulers that the base class receives.
 */
package app.maps;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapsSecondViewModel extends UseCase {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapsSecondViewModel(SchedulersFacade schedulersFacade, InteractiveMapsRepository _interactiveMapsRepository) {
        // If the facade is not a SchedulersFacadeImpl, this cast throws ClassCastException and the
        // repository field is never set.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_interactiveMapsRepository, "_interactiveMapsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapsRepository = _interactiveMapsRepository;
    }

    /** Loads the component's maps from the server in place of the stored ones (the map screen and the component's data load). */
    public final Single<Boolean> execute(int eventId, int componentId) {
        return applySchedulers(interactiveMapsRepository.loadInteractiveMaps(eventId, componentId));
    }
}
