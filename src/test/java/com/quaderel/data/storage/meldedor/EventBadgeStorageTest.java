/*
 * Checks that loading an event's badge print configuration from the backend replaces the row
 * stored in Room for that event, and that the single read and the observed stream both return what
 * was loaded. It also checks that an event with no configuration on the server fails with a
 * not-found error and leaves nothing to read. The database, REST client and SQL helpers are
 * inherited from StorageTestSupport.
 */
package com.quaderel.data.storage.meldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import app.domain.event.EventIdDomainBody;
import cache.EventBadgeCache;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the event's badge print config, loaded into Room and read back by the badge printing. */
@RunWith(RobolectricTestRunner.class)
public class EventBadgeStorageTest extends StorageTestSupport {

    private EventBadgeStorage storage;

    @Before
    public void createStorage() {
        storage = new EventBadgeStorage(db, db.getExhibitorFavoriteDao(), restApi, new EventBadgeCache());
        storeEvent(1);
        storeEvent(3);
    }

    @Test
    public void theConfigLoadsReplacesTheStoredOneAndReadsBack() {
        // A stale row for event 1 is stored first. After the load exactly one row remains for the
        // event and it holds the server's values, so the load replaces the row rather than adding
        // one.
        execSQL("INSERT INTO event_badge_configs VALUES (5, 1, 'old', '29x90', 0, NULL, 1, '', NULL, 1, '', 1, '', 1, '', 1, '',"
                + " 100, '', 0, 0, 0, 0, 0, 0)");

        assertEquals(Boolean.TRUE, storage.loadEventBadgeConfig(new EventIdDomainBody(1)).blockingGet());

        assertEquals(1, count("SELECT COUNT(*) FROM event_badge_configs WHERE eventId = 1"));
        EventBadgeConfigDomainModel config =
                (EventBadgeConfigDomainModel) storage.getEventBadgeConfig(new EventIdDomainBody(1)).blockingGet();
        assertTrue(config.printEnabled);
        assertEquals("DieCutW62H100", config.labelSize);
        assertEquals(36, config.userNameFontSize);
        assertTrue(config.userFirstNameVisible);
        assertFalse(config.userLastNameVisible);
        assertEquals(1, config.numberOfCopies);
        // The first emission of the observed configuration must equal the single read, so both
        // paths map the same stored row.
        assertEquals(config, storage.observeEventBadgeConfig(new EventIdDomainBody(1)).blockingFirst());
    }

    @Test
    public void anEventWithoutAConfigFailsToLoadAndHasNoneToRead() {
        RestApiException error = errorOf(storage.loadEventBadgeConfig(new EventIdDomainBody(3)));

        assertTrue(error instanceof RestApiException.NotFoundException);
        // Room's single-row query fails with EmptyResultSetException when no row matches. That is
        // a RuntimeException, so blockingGet throws it unchanged, and the return ends the test
        // before the AssertionError below.
        try {
            storage.getEventBadgeConfig(new EventIdDomainBody(3)).blockingGet();
        } catch (RuntimeException e) {
            assertTrue(e instanceof EmptyResultSetException);
            return;
        }
        throw new AssertionError("a config was read");
    }
}
