/*
 * Narrows a component's stored venues to one category with usable coordinates. invoke wraps
 * VenuesRepository.getVenuesFromComponent in a map step and returns it with UseCase's scheduler
 * switch; the repository is the only state kept.
 */
package venues;

import com.quaderel.domain.venues.model.VenueDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored venues of one category that can be put on the map (those with a latitude and longitude). */
public final class GetVenueMapUseCase extends UseCase {

    public final VenuesRepository venuesRepository;

    public GetVenueMapUseCase(VenuesRepository _venuesRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        this.venuesRepository = _venuesRepository;
    }

    public final Single<List<VenueDomainModel>> invoke(int componentId, final int categoryId) {
        // The filter runs when the Single is subscribed, not when invoke is called; a failed read
        // skips it and reaches the subscriber as an error.
        return applySchedulers(venuesRepository.getVenuesFromComponent(componentId).map((List<VenueDomainModel> venues) -> {
            List<VenueDomainModel> result = new ArrayList<>();
            for (VenueDomainModel venue : venues) {
                // A venue is kept only if its category id equals categoryId and both texts parse:
                // "52.4" and "1e3" pass, while "abc" drops the venue. Kept venues stay in the
                // stored order.
                if (venue.venuesCategoryId == categoryId && isCoordinate(venue.latitude) && isCoordinate(venue.longitude)) {
                    result.add(venue);
                }
            }
            return result;
        }));
    }

    private static boolean isCoordinate(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
