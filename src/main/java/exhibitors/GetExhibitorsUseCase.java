package exhibitors;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The exhibitors of an exhibitors component: their load from the server and the stored list. */
public final class GetExhibitorsUseCase extends UseCase {

    public final ExhibitorsRepository exhibitorsRepository;

    public GetExhibitorsUseCase(ExhibitorsRepository _exhibitorsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_exhibitorsRepository, "_exhibitorsRepository");
        this.exhibitorsRepository = _exhibitorsRepository;
    }

    /** True once the component's exhibitors are stored. */
    public final Single<Boolean> loadExhibitors(int eventId, int componentId) {
        return applySchedulers(exhibitorsRepository.loadExhibitors(eventId, componentId));
    }

    /** The stored exhibitors of the component, VIP ones first; again on every change. */
    public final Observable<List<ExhibitorDomainModel>> observeExhibitors(int componentId) {
        return applySchedulers(exhibitorsRepository.observeExhibitors(componentId));
    }
}
