/*
 * Exposes the repository's stream of one component's maps as an Observable through a UseCase, so
 * callers get a new list on each emission instead of a single result. Unlike the Single-based map
 * use cases here, it passes 0 as the base class's third argument.
 */
package app.maps;

import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel;
import io.reactivex.Observable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapsThirdViewModel extends UseCase {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapsThirdViewModel(SchedulersFacade schedulersFacade, InteractiveMapsRepository _interactiveMapsRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 0);
        Intrinsics.checkNotNullParameter(_interactiveMapsRepository, "_interactiveMapsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapsRepository = _interactiveMapsRepository;
    }

    /** The component's stored maps with their locations, shapes and exhibitors, again on every change. */
    public final Observable<List<InteractiveMapDomainModel>> execute(int componentId) {
        // Each call builds a new stream from the repository for the given componentId, and nothing
        // is cached in this class.
        return applySchedulers(interactiveMapsRepository.observeInteractiveMaps(componentId));
    }
}
