package exhibitors;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Single;

/** The exhibitors of the exhibitors components, loaded from the server and as stored. */
public interface ExhibitorsRepository {

    /** Whether the component's data is stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
