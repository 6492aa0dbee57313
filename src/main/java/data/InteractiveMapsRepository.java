package data;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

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

    /** Loads the component's maps from the server in place of the stored ones; true once stored. */
    Single<Boolean> loadInteractiveMaps(int eventId, int componentId);

    /** Loads the maps of the event's stored interactive map components (they put the stored exhibitors on their stands). */
    Single<Boolean> loadEventInteractiveMaps(int eventId);

    /** The component's stored maps, by order, with their locations, shapes and exhibitors, again on every change. */
    Observable<List<InteractiveMapDomainModel>> observeInteractiveMaps(int componentId);
}
