/*
 * Tests the interactive map screen's view model over maps and exhibitors stored in the test
 * database. The setup stores event 1, exhibitor component 12 and map component 19, builds the map
 * and exhibitor storages, and loads map component 19. The view model publishes the maps, the
 * selected map, its figures and the selected location through live data that the tests await. The
 * first test opens the screen from a stand link, then taps and opens an exhibitor. The second
 * opens without a link, hit-tests taps at an ellipse's edge and outside it, and switches maps.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.map.shape.MapShape;
import app.maps.InteractiveMapsSecondViewModel;
import app.maps.InteractiveMapsThirdViewModel;
import app.navigation.args.InteractiveMapToExhibitorDetailsAction;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.GetInteractiveMapsUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.GetMapPointsUseCase;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.exhibitors.ExhibitorsStorage;
import com.quaderel.data.storage.interactivemaps.InteractiveMapsStorage;
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDetailsDomainModel;
import component.CheckIfComponentDataIsLoadedUseCase;
import componentdata.LoadComponentDataUseCase;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J34 (interactive map): the map screen's view model over the stored maps: the map a stand link
 * names, its locations as figures, a tap hit-tested against them, and a stand's exhibitor opened.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveMapUseCasesTest extends EventContentUseCaseTest {

    /**
     * Rebuilt before each test, so selections never carry over between tests.
     */
    private InteractiveMapViewModel viewModel;

    @Before
    public void createViewModel() {
        storeEvent(1);
        storeComponent(12, 1, "ExhibitorComponent");
        // Both components exist: 19 holds the maps and 12 the exhibitors that the locations join.
        storeComponent(19, 1, "InteractiveMapComponent");
        // The screen stores the event's exhibitors before its maps: a location joins only stored exhibitors.
        ExhibitorsStorage exhibitors = new ExhibitorsStorage(restApi, db, db.getTicketDao(), db.getCalendarEventDao(),
                db.getQuizAnswerDao(), db.getSpeakerSessionDao());
        // The same map storage backs the second and third map view models and the loaded check.
        InteractiveMapsStorage maps = new InteractiveMapsStorage(db, restApi, db.getMapDao(), db.getLocationMapDao(),
                db.getInteractiveMapShapeDao(), db.getTicketDao(), db.getLocationDao());
        // Used only by the load use case, which takes the event storage.
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        // The loaded check gets the map storage and the exhibitor storage; every other repository
        // is null.
        viewModel = new InteractiveMapViewModel(facade, new InteractiveMapsThirdViewModel(facade, maps),
                new InteractiveMapsSecondViewModel(facade, maps), new GetInteractiveMapsUseCase(facade), new GetMapPointsUseCase(facade),
                new LoadComponentDataUseCase(facade, events),
                new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, null, null, maps, null, null, null, null, null, exhibitors,
                        null, null, null, null));
        // The maps are loaded here, so each test only observes them.
        viewModel.loadInteractiveMaps(component(19, 1, "InteractiveMapComponent"));
    }

    @Test
    public void aStandLinkOpensItsMapAtTheStandAndItsExhibitorOpensInItsComponent() {
        // The link names component 19, map 191 and location 1911, so the screen should open that
        // map with that location selected.
        viewModel.observeInteractiveMaps(19, "https://example.com/event/1/component/19/interactive_map_component/191/locations/1911", null);
        // Waits until both maps are published, not only the first.
        awaitValue(viewModel.getMapsLiveData(), maps -> maps.size() == 2);
        assertEquals("Hall A", awaitValue(viewModel.getSelectedMapLiveData()).name);
        assertEquals(3, awaitValue(viewModel.getFiguresLiveData()).size());
        // The location named by the link is selected without any tap.
        assertEquals("A3", awaitValue(viewModel.getSelectedLocationLiveData()).location.name);

        // The stage (a polygon), then the rectangle of A3 again.
        viewModel.onMapTap(350f, 100f);
        // This tap lands in the stage's polygon.
        awaitValue(viewModel.getSelectedLocationLiveData(), location -> location.location.name.equals("Stage"));
        // This tap lands back in the A3 rectangle.
        viewModel.onMapTap(70f, 80f);
        InteractiveMapLocationDetailsDomainModel stand =
                awaitValue(viewModel.getSelectedLocationLiveData(), location -> location.location.name.equals("A3"));
        assertEquals("Example Ltd", stand.exhibitors.get(0).name);
        for (MapShape figure : viewModel.getFiguresLiveData().getValue()) {
            // Only A3's figure is highlighted after the tap; every other figure is not.
            assertEquals(figure.locationName.equals("A3"), figure.highlighted);
        }

        // Opening the stand's exhibitor posts a navigation action.
        viewModel.onExhibitorClick(stand.exhibitors.get(0));
        InteractiveMapToExhibitorDetailsAction action = (InteractiveMapToExhibitorDetailsAction) awaitValue(viewModel.getNavigationLiveData());
        // The action carries exhibitor 701.
        assertEquals(701, action.getExhibitorId());
        // The action carries the exhibitor component, 12, not map component 19.
        assertEquals(12, action.getComponent().id);
    }

    @Test
    public void aTapHitsOnlyInsideAShapeAndALocationKeepsOnlyStoredExhibitors() {
        // No link, so no location is preselected.
        viewModel.observeInteractiveMaps(19, null, null);
        awaitValue(viewModel.getMapsLiveData(), maps -> maps.size() == 2);
        assertEquals("Hall A", awaitValue(viewModel.getSelectedMapLiveData()).name);
        assertEquals(3, awaitValue(viewModel.getFiguresLiveData()).size());
        // Read directly: with no link, nothing ever posts a location.
        assertNull(viewModel.getSelectedLocationLiveData().getValue());

        // The ellipse of the info point: its edge counts, a point outside it (inside its box) does not.
        viewModel.onMapTap(230f, 300f);
        // (230, 300) lies on the ellipse's edge, and the edge counts as a hit.
        InteractiveMapLocationDetailsDomainModel info = awaitValue(viewModel.getSelectedLocationLiveData());
        assertEquals("Info point", info.location.name);
        // Exhibitor 999 is stored nowhere, so only Sample Studio stands there.
        assertEquals(1, info.exhibitors.size());
        // Exhibitor 999 is joined to this location but is not stored, so only the stored exhibitor
        // is listed.
        assertEquals("Sample Studio", info.exhibitors.get(0).name);
        // (228, 318) is inside the ellipse's bounding box but outside the ellipse, so it clears
        // the selection.
        viewModel.onMapTap(228f, 318f);
        // Runs the posted main-thread work before checking for the null selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getSelectedLocationLiveData().getValue());

        // Taken from the live data, so the list and its first map can be checked after the switch.
        List<InteractiveMapDomainModel> maps = viewModel.getMapsLiveData().getValue();
        viewModel.selectMap(maps.get(1));
        // The predicate waits for map 192, past the still-selected first map.
        assertEquals("Hall B", awaitValue(viewModel.getSelectedMapLiveData(), map -> map.id == 192).name);
        // Hall B has no locations, so its figure list is empty.
        assertTrue(awaitValue(viewModel.getFiguresLiveData(), List::isEmpty).isEmpty());
        // Switching maps leaves the first map's shapes in the list.
        assertFalse(maps.get(0).locations.get(0).shapes.isEmpty());
    }
}
