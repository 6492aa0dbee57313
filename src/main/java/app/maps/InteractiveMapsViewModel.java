package app.maps;

import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapsViewModel extends UseCase {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapsViewModel(SchedulersFacade schedulersFacade, InteractiveMapsRepository _interactiveMapsRepository) {
        // The cast throws ClassCastException unless the facade is a SchedulersFacadeImpl.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_interactiveMapsRepository, "_interactiveMapsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapsRepository = _interactiveMapsRepository;
    }

    /** The interactive map component that holds the map (where an exhibitor's stand is shown). */
    public final Single<ComponentDomainModel> getInteractiveMapComponent(int interactiveMapId) {
        return applySchedulers(interactiveMapsRepository.getInteractiveMapComponent(interactiveMapId));
    }

    /** Loads the maps of the event's interactive map components, which put the exhibitors on their stands. */
    public final Single<Boolean> loadEventInteractiveMaps(int eventId) {
        return applySchedulers(interactiveMapsRepository.loadEventInteractiveMaps(eventId));
    }
}
