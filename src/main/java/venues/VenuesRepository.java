package venues;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import callbacks.ResultCallback;
import com.quaderel.domain.venues.model.VenueDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import venuescategories.VenuesCategoryWithCount;
import venuesearch.SearchVenuesParams;

/**
 * The venues of the venues components, loaded from the server and as stored.
 * com.quaderel.data.storage.venues.VenuesStorage implements it.
 */
public interface VenuesRepository {

    /** Fetches the component's venues and replaces the stored ones; true once stored. */
    Single<Boolean> loadVenues(ResultCallback body);

    /** Whether the component has stored venue categories. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** The component's venue categories with their venue counts, again on every change. */
    Observable<List<VenuesCategoryWithCount>> observeVenuesCategoriesWithCount(int componentId);

    /** All stored venues of the component. */
    Single<List<VenueDomainModel>> getVenuesFromComponent(int componentId);

    /** The component's stored venues whose name contains the query. */
    Single<List<VenueDomainModel>> searchVenues(SearchVenuesParams params);
}
