/*
 * Tests the venues component for event 1 and component 17 through GetVenuesUseCase,
 * GetVenueMapUseCase and the two venue view models, all on one VenuesStorage. After loadVenues,
 * category 171 counts two venues, and the map use case returns a category's venues that have
 * coordinates, in stored order. The last test blanks one venue's latitude by SQL to show that the
 * map leaves it out while the plain venue list still holds both venues.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.data.storage.venues.VenuesStorage;
import org.robolectric.RuntimeEnvironment;
import com.quaderel.domain.venues.model.VenueDomainModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import venues.GetVenueMapUseCase;
import venues.GetVenuesUseCase;
import venuescategories.VenuesCategoryWithCount;

/** J34 (venues): the venue screens' view models; the venue categories with their counts, and the venues of a category that go on the map. */
@RunWith(RobolectricTestRunner.class)
public class VenuesUseCasesTest extends EventContentUseCaseTest {

    private VenuesStorage storage;
    private GetVenuesUseCase getVenues;

    @Before
    public void createStorage() {
        storeEvent(1);
        storeComponent(17, 1, "VenueComponent");
        storage = new VenuesStorage(db, restApi, db.getQuizAppDao(), db.getQuizAppResultDao());
        // Shared by the tests so the load and the later reads go through one use case over the
        // same storage.
        getVenues = new GetVenuesUseCase(storage, facade);
    }

    /**
     * Keeps the list's order, so the comparison also checks the order of the venues.
     */
    private static List<String> names(List<VenueDomainModel> venues) {
        List<String> names = new ArrayList<>();
        for (VenueDomainModel venue : venues) {
            names.add(venue.name);
        }
        return names;
    }

    @Test
    public void theLoadedCategoryCountsItsVenuesAndPutsThemOnTheMap() {
        assertEquals(Boolean.TRUE, getVenues.loadVenues(1, 17).blockingGet());

        List<VenuesCategoryWithCount> categories = getVenues.observeCategories(17).blockingFirst();
        // One category with a count of 2: both loaded venues belong to it.
        assertEquals(1, categories.size());
        assertEquals("Conference venues", categories.get(0).category.name);
        assertEquals(2, categories.get(0).count);
        // invoke takes the component id first, then the category id.
        assertEquals(Arrays.asList("Main hall", "Workshop room"), names(new GetVenueMapUseCase(storage, facade).invoke(17, 171).blockingGet()));
    }

    @Test
    public void theCategoriesScreenLoadsTheVenuesAndTheMapShowsTheTappedOne() {
        // The storage goes in loadedCheck's third slot; the other slots stay null.
        VenuesViewModel viewModel = new VenuesViewModel(RuntimeEnvironment.getApplication(), loadedCheck(null, null, storage, null, null),
                getVenues, new GetVenueMapUseCase(storage, facade));
        viewModel.loadVenues(component(17, 1, "VenueComponent"));
        viewModel.observeCategories(17);
        // Requests category 171's venues, which the two-venue check reads through awaitValue.
        viewModel.getCategoryVenues(17, 171);
        assertEquals(2, awaitValue(viewModel.getVenuesLiveData()).size());
        assertEquals(2, awaitValue(viewModel.getCategoriesLiveData()).get(0).count);

        VenuesMapViewModel map = new VenuesMapViewModel(preferences, getVenues, storage);
        // Loads category 171's venues, which selectVenue then picks from by id.
        map.getVenues(17, 171);
        assertEquals(Arrays.asList("Main hall", "Workshop room"), names(awaitValue(map.getVenuesLiveData())));
        // Venue 1712 is the second of the two, and its address is read straight from the LiveData.
        map.selectVenue(1712);
        assertEquals("3 Example Street", map.getSelectedVenueLiveData().getValue().address);
    }

    @Test
    public void aVenueWithoutCoordinatesOrOfAnotherCategoryStaysOffTheMap() {
        getVenues.loadVenues(1, 17).blockingGet();
        // An empty latitude string counts as having no coordinates for the map query.
        execSQL("UPDATE venues SET latitude = '' WHERE venue_id = 1712");

        assertEquals(Arrays.asList("Main hall"), names(new GetVenueMapUseCase(storage, facade).invoke(17, 171).blockingGet()));
        // Category 172 holds none of the loaded venues, so its map list is empty.
        assertTrue(new GetVenueMapUseCase(storage, facade).invoke(17, 172).blockingGet().isEmpty());
        // getVenues does not filter by coordinates, so it still returns both venues.
        assertEquals(2, getVenues.getVenues(17).blockingGet().size());
    }
}
