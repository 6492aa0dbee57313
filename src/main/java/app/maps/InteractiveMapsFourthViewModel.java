/*
 * Runs the repository's location search for one component as a UseCase. The constructor gives the
 * base class the main-thread and io schedulers. execute passes the repository's Single through the
 * inherited applySchedulers, and nothing is mapped or filtered in this class.
 */
package app.maps;

import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;
import interactivemapsearch.SearchInteractiveMapParams;
import io.reactivex.Single;
import java.util.List;
import facadeimpl.SchedulersFacadeImpl;
import data.InteractiveMapsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;

public final class InteractiveMapsFourthViewModel extends UseCase {
    public final InteractiveMapsRepository interactiveMapsRepository;

    public InteractiveMapsFourthViewModel(SchedulersFacade schedulersFacade, InteractiveMapsRepository _interactiveMapsRepository) {
        // A null facade already fails at io() here, before the null checks below run, because
        // super must come first.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_interactiveMapsRepository, "_interactiveMapsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapsRepository = _interactiveMapsRepository;
    }

    /** The stored locations of the component's maps whose name holds the text (the search screen's map search). */
    public final Single<List<InteractiveMapLocationDomainModel>> execute(SearchInteractiveMapParams params) {
        // A null params throws NullPointerException when componentId is read. Each call starts a
        // new repository search.
        return applySchedulers(interactiveMapsRepository.searchLocations(params.componentId, params.searchQuery));
    }
}
