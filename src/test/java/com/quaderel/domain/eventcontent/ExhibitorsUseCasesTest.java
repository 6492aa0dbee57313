/*
 * Exercises the exhibitor storage against the shared test database, with the IO and main-thread
 * schedulers run in place. Each test stores event 1 and exhibitor component 12, then drives the
 * view model and the use cases and checks what they read back. The exhibitor calls don't write
 * stands, so the tests insert the interactive map rows by SQL in the shape the map storage leaves
 * them. The second test loads twice around those inserts, so the reload's deletes can be checked
 * against rows it must keep.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import app.maps.InteractiveMapsViewModel;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel;
import com.quaderel.data.storage.exhibitors.ExhibitorsStorage;
import com.quaderel.data.storage.interactivemaps.InteractiveMapsStorage;
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;
import exhibitors.GetExhibitorDetailsUseCase;
import exhibitors.GetExhibitorsUseCase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: the exhibitors screen's view model (VIP exhibitors first), an exhibitor's details with its
 * contact persons, files, tags and stand, and the interactive map component its stand is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorsUseCasesTest extends EventContentUseCaseTest {

    /**
     * One storage per test, shared by the view model, the use cases and the loaded check, so every
     * reader sees the same database.
     */
    private ExhibitorsStorage storage;

    @Before
    public void createStorage() {
        // The tests load and check exhibitors for the pair event 1 and component 12, so both rows
        // exist before any load.
        storeEvent(1);
        storeComponent(12, 1, "ExhibitorComponent");
        // The same construction is used in InteractiveMapUseCasesTest, so a change to the
        // constructor's arguments must be made in both.
        storage = new ExhibitorsStorage(restApi, db, db.getTicketDao(), db.getCalendarEventDao(), db.getQuizAnswerDao(),
                db.getSpeakerSessionDao());
    }

    /**
     * Keeps list order, so one assertEquals checks the order and the names together.
     */
    private static List<String> names(List<ExhibitorDomainModel> exhibitors) {
        List<String> names = new ArrayList<>();
        for (ExhibitorDomainModel exhibitor : exhibitors) {
            names.add(exhibitor.name);
        }
        return names;
    }

    @Test
    public void theExhibitorsScreenListsTheLoadedExhibitorsAndADetailShowsItsStand() {
        // The loaded check gets only this storage as its exhibitors repository; every other
        // repository is null.
        ExhibitorsViewModel viewModel = new ExhibitorsViewModel(RuntimeEnvironment.getApplication(), storage,
                new GetExhibitorsUseCase(storage, facade), loadedCheck(null, null, null, null, storage));
        // Loading writes the rows and observing reads them back; awaitValue polls because Room
        // posts the value from its own thread.
        viewModel.loadExhibitors(component(12, 1, "ExhibitorComponent"));
        viewModel.observeExhibitors(12);
        // The expected order puts the VIP exhibitor ahead of the two others.
        assertEquals(Arrays.asList("Vip Corp", "Example Ltd", "Sample Studio"), names(awaitValue(viewModel.getExhibitorsLiveData())));
        // After the load the check answers TRUE for component 12; blockingGet returns at once
        // because the schedulers run in place.
        assertEquals(Boolean.TRUE, loadedCheck(null, null, null, null, storage)
                .invoke(new CheckIfComponentDataIsLoadedDomainBody(component(12, 1, "ExhibitorComponent"))).blockingGet());

        // Exhibitor 701's stand on map 51 of the interactive map component 19, as the map storage leaves it.
        storeComponent(19, 1, "InteractiveMapComponent");
        // Map 51 belongs to component 19; `order` is quoted because ORDER is an SQL keyword.
        execSQL("INSERT INTO interactive_maps (interactive_map_id, componentId, name, `order`) VALUES (51, 19, 'Hall A', 1)");
        // Location 511 on map 51 is the stand named A3.
        execSQL("INSERT INTO interactive_map_locations (interactive_map_location_id, interactiveMapId, name) VALUES (511, 51, 'A3')");
        // This join row ties stand 511 to exhibitor 701, which is what gives the details a stand.
        execSQL("INSERT INTO interactive_map_location_exhibitor_join (interactiveMapLocationId, exhibitorId) VALUES (511, 701)");

        // blockingFirst takes the first emission of the details stream.
        ExhibitorDomainModel exhibitor = new GetExhibitorDetailsUseCase(storage, facade).invoke(701).blockingFirst();
        assertEquals("+48123456789", exhibitor.phone);
        assertTrue(exhibitor.isPrivate);
        assertEquals("Olga", exhibitor.contactPersons.get(0).getFirstName());
        assertEquals("Catalogue", exhibitor.attachments.get(0).name);
        assertEquals("Printing", exhibitor.tags.get(0).getName());
        assertEquals("https://example.com/call/701", exhibitor.videoCallUrl);
        assertEquals("A3", exhibitor.stands.get(0).name);
        // A fresh map storage over the same database, so it reads the map rows inserted above.
        InteractiveMapsViewModel maps = new InteractiveMapsViewModel(facade, new InteractiveMapsStorage(db, restApi, db.getMapDao(),
                db.getLocationMapDao(), db.getInteractiveMapShapeDao(), db.getTicketDao(), db.getLocationDao()));
        // The stand's interactiveMapId, 51, has to lead back to component 19.
        assertEquals(19, maps.getInteractiveMapComponent(exhibitor.stands.get(0).interactiveMapId).blockingGet().id);
    }

    @Test
    public void aReloadDropsTheExhibitorsTheServerNoLongerHasAndKeepsTheStandsOfTheOthers() {
        // Exhibitor 799 is inserted directly under component 12; the load below has to remove it.
        // tags holds '[]', an empty JSON array in text.
        execSQL("INSERT INTO exhibitors (id, uuid, eventComponentId, vip, `order`, name, subname, description, forLoggedContact,"
                + " phone, email, www, forLoggedSocialMedia, tags) VALUES (799, 'gone', 12, 0, 9, 'Gone Ltd', '', '', 0, '', '', '', 0, '[]')");
        // The first load runs before any map rows exist. The second load then runs with the join
        // 511 to 701 in place, so it is that reload that must keep the stand.
        new GetExhibitorsUseCase(storage, facade).loadExhibitors(1, 12).blockingGet();
        storeComponent(19, 1, "InteractiveMapComponent");
        execSQL("INSERT INTO interactive_maps (interactive_map_id, componentId, name, `order`) VALUES (51, 19, 'Hall A', 1)");
        execSQL("INSERT INTO interactive_map_locations (interactive_map_location_id, interactiveMapId, name) VALUES (511, 51, 'A3')");
        execSQL("INSERT INTO interactive_map_location_exhibitor_join (interactiveMapLocationId, exhibitorId) VALUES (511, 701)");

        new GetExhibitorsUseCase(storage, facade).loadExhibitors(1, 12).blockingGet();

        // A count of 0 means the reload deleted 799.
        assertEquals(0, count("SELECT COUNT(*) FROM exhibitors WHERE id = 799"));
        ExhibitorDomainModel exhibitor = new GetExhibitorDetailsUseCase(storage, facade).invoke(701).blockingFirst();
        // Exactly one stand and one contact person: the second load neither dropped nor duplicated
        // them.
        assertEquals(1, exhibitor.stands.size());
        assertEquals(1, exhibitor.contactPersons.size());
        // Exhibitor 702 has no video call link, and the details give null for it rather than an
        // empty string.
        assertNull(new GetExhibitorDetailsUseCase(storage, facade).invoke(702).blockingFirst().videoCallUrl);
    }
}
