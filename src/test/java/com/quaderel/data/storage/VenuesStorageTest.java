/*
 * Exercises VenuesStorage against Room and the REST API from StorageTestSupport, with event 1
 * stored before each test and the storage built from that same database and its DAOs. One test
 * seeds a stale category and venue, loads component 17 from the server, and checks three things:
 * only the server's venues, category and count remain, and the component's loaded flag flips from
 * false to true. The other test loads first, then searches by a substring of the venue name,
 * scoped to one component.
 */
package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import callbacks.ResultCallback;
import com.quaderel.data.storage.venues.VenuesStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.venues.model.VenueDomainModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import venuescategories.VenuesCategoryWithCount;
import venuesearch.SearchVenuesParams;

/** J34: venues load from the server into Room, replacing the stored ones, and are read back. */
@RunWith(RobolectricTestRunner.class)
public class VenuesStorageTest extends StorageTestSupport {

    /**
     * The venues component id shared by the component model, the load callback and each query
     * below.
     */
    private static final int VENUES_COMPONENT = 17;

    private VenuesStorage venues;

    @Before
    public void storeEventAndStorage() {
        // Runs before each test, so every test starts with event 1 stored.
        StoredEvent.store(db, restApi, 1);
        venues = new VenuesStorage(db, restApi, db.getQuizAppDao(), db.getQuizAppResultDao());
    }

    /**
     * Maps venues to their names in the storage's order, so the assertions compare plain lists of
     * strings.
     */
    private static List<String> names(List<VenueDomainModel> list) {
        List<String> names = new ArrayList<>();
        for (VenueDomainModel venue : list) {
            names.add(venue.name);
        }
        return names;
    }

    @Test
    public void loadReplacesTheComponentsStoredVenuesWithTheServers() {
        ComponentDomainModel component = new ComponentDomainModel(VENUES_COMPONENT, 1, "Venues", "VenueComponent", 5.0,
                false, true, null, "comp-17", new ComponentIconDomainModel(7, ""));
        // Before any load, the component reports that its data is not loaded.
        assertFalse(venues.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(component)).blockingGet());
        // A previous load left a category and a venue the server no longer has.
        execSQL("INSERT INTO venues_categories (venues_category_id, componentId, name, `order`) VALUES (179, 17, 'Old', 0)");
        execSQL("INSERT INTO venues (venue_id, venuesCategoryId, venue_name, websiteUrl, address, latitude, longitude, description,"
                + " pinHex, iconHex, iconBackgroundHex, icon_uuid, icon_url) VALUES (1799, 179, 'Closed hall', '', '', '0', '0', '',"
                + " '#000000', '#000000', '#ffffff', 1, '')");

        // The true comes from the load itself; the stale rows inserted above must be gone once it
        // completes.
        assertTrue(venues.loadVenues(new ResultCallback(1, VENUES_COMPONENT)).blockingGet());

        assertEquals(Arrays.asList("Main hall", "Workshop room"), names(venues.getVenuesFromComponent(VENUES_COMPONENT).blockingGet()));
        List<VenuesCategoryWithCount> categories = venues.observeVenuesCategoriesWithCount(VENUES_COMPONENT).blockingFirst();
        assertEquals(1, categories.size());
        assertEquals("Conference venues", categories.get(0).category.name);
        assertEquals(2, categories.get(0).count);
        // Venue 1799 sat in category 179, which the server does not return, so a replacing load
        // leaves zero such rows.
        assertEquals(0, count("SELECT COUNT(*) FROM venues WHERE venue_id = 1799"));
        assertTrue(venues.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(component)).blockingGet());
    }

    @Test
    public void searchFindsTheComponentsVenuesWhoseNameHoldsTheText() {
        venues.loadVenues(new ResultCallback(1, VENUES_COMPONENT)).blockingGet();

        assertEquals(Collections.singletonList("Workshop room"),
                names(venues.searchVenues(new SearchVenuesParams("shop", VENUES_COMPONENT)).blockingGet()));
        // Component 13 has no venues, so the same text gives an empty list: the search filters by
        // component as well as by name.
        assertTrue(venues.searchVenues(new SearchVenuesParams("shop", 13)).blockingGet().isEmpty());
    }
}
