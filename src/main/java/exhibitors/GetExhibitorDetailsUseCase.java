/*
 * Streams one exhibitor by id: invoke takes the Observable from the repository's observeExhibitor
 * and passes it through applySchedulers with the main-thread and IO schedulers given to UseCase.
 */
package exhibitors;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** One stored exhibitor with its contact persons, files and stands; again on every change. */
public final class GetExhibitorDetailsUseCase extends UseCase {

    public final ExhibitorsRepository exhibitorsRepository;

    public GetExhibitorDetailsUseCase(ExhibitorsRepository _exhibitorsRepository, SchedulersFacade schedulersFacade) {
        // As in the other exhibitor use cases, the facade must be a SchedulersFacadeImpl or
        // construction fails with a ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_exhibitorsRepository, "_exhibitorsRepository");
        this.exhibitorsRepository = _exhibitorsRepository;
    }

    /**
     * Each call builds a new Observable; nothing is kept between calls.
     */
    public final Observable<ExhibitorDomainModel> invoke(int exhibitorId) {
        return applySchedulers(exhibitorsRepository.observeExhibitor(exhibitorId));
    }
}
