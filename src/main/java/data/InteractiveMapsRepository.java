package data;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;

/**
 * The interactive maps of the interactive map components, with their locations and shapes, as
 * stored. com.quaderel.data.storage.interactivemaps.InteractiveMapsStorage implements it.
 */
public interface InteractiveMapsRepository {

    /** Whether maps of the component are stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** The stored interactive map component that holds the map; fails when the map is not stored. */
    Single<ComponentDomainModel> getInteractiveMapComponent(int interactiveMapId);
}
