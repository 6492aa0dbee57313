package venues;

import callbacks.ResultCallback;
import com.quaderel.domain.venues.model.VenueDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;
import venuescategories.VenuesCategoryWithCount;

/** The venues of a venues component: their load from the server, their categories and the stored venues. */
public final class GetVenuesUseCase extends UseCase {

    public final VenuesRepository venuesRepository;

    public GetVenuesUseCase(VenuesRepository _venuesRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        this.venuesRepository = _venuesRepository;
    }

    /** Loads the component's venues from the server in place of the stored ones; true once stored. */
    public final Single<Boolean> loadVenues(int eventId, int componentId) {
        return applySchedulers(venuesRepository.loadVenues(new ResultCallback(eventId, componentId)));
    }

    /** The component's categories with their venue counts, again on every change. */
    public final Observable<List<VenuesCategoryWithCount>> observeCategories(int componentId) {
        return applySchedulers(venuesRepository.observeVenuesCategoriesWithCount(componentId));
    }

    /** The stored venues of the component. */
    public final Single<List<VenueDomainModel>> getVenues(int componentId) {
        return applySchedulers(venuesRepository.getVenuesFromComponent(componentId));
    }
}
