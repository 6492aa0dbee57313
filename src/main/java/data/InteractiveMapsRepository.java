package data;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Single;

/** The interactive maps of the interactive map components, with their locations and shapes, loaded from the server and as stored. */
public interface InteractiveMapsRepository {

    /** Whether the component's data is stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
