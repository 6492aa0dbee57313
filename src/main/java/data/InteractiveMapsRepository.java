package data;

import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;
import java.util.List;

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

    /** The stored locations of the component's maps whose name holds the text, by name. */
    Single<List<InteractiveMapLocationDomainModel>> searchLocations(int componentId, String text);
}
