/*
 * Runs the moderator storage against a seeded backend served by MockWebServer, with a real
 * session. Setup logs in through the auth API, saves the tokens and the current user id in
 * StorageRepositoryImpl, and builds an in-memory Room database holding the event, its exhibitors
 * and speakers components, and the user. The storage's REST manager is given that same
 * StorageRepositoryImpl. The tests check that loading moderator accesses replaces the user's
 * stored rows, that marking an exhibitor sold out changes both Room and the backend, and that a
 * refused change stores nothing.
 */
package com.quaderel.data.storage.moderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import api.RestAuthApi;
import app.domain.event.EventIdDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.exceptions.RestApiException;
import exhibitor.SetExhibitorSoldOutStatusDomainBody;
import java.util.Collections;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import result.EventResult;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J44 (storage): a moderator's exhibitors load into Room and one is marked sold out. */
@RunWith(RobolectricTestRunner.class)
public class ModeratorStorageTest {

    private static final EventIdDomainBody EVENT = new EventIdDomainBody(1);

    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl storage;
    private RoomDB db;
    private ModeratorStorage moderator;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        Context context = RuntimeEnvironment.getApplication();
        storage = new StorageRepositoryImpl(context);
        // Retrofit targets the seeded backend's URL and is given the same StorageRepositoryImpl
        // that the tokens are saved into below.
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        storage.saveCurrentUserId("u-anna");
        // The direct executors run Room's queries and transactions on the calling thread, so the
        // blockingGet and blockingFirst calls in the tests see writes without waiting on
        // background threads.
        db = Room.inMemoryDatabaseBuilder(context, RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        // The event, its exhibitors and speakers components and the signed-in user, as the other storages leave them
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO events (event_id, title, description, placeAddress, accessModeType, accessCodeRequired, startDateTimestamp, endDateTimestamp, updatedAt, formattedDate, entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted, mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor, sideMenuBackgroundColor) VALUES (1, 'Open Conference', '', '', 'public', 0, 0, 0, '', '', 1, 0, 0, 0, 'EVENT-1', 'Europe/Warsaw', 1, '', '', '', '', '', '')");
        sql.execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid, additionalInfoJson, icon_uuid, icon_url) VALUES (12, 1, 'Exhibitors', 'exhibitors', 2, 0, 1, 'comp-12', '{}', 2, ''), (22, 1, 'Speakers', 'speakers', 4, 0, 1, 'comp-22', '{}', 4, '')");
        sql.execSQL("INSERT INTO users (id, firstName, lastName, qrCode, tags, pelraVanFilterTags) VALUES ('u-anna', 'Anna', 'Nowak', 'QR-ANNA', '[]', '[]')");
        moderator = new ModeratorStorage(db, db.getQuizQuestionDao(), db.getTicketDao(), db.getTicketOrderDao(), db.getEventSessionMapperDao(),
                new RestApiManager(retrofit.create(EventApi.class), storage), storage);
    }

    @After
    public void stop() throws Exception {
        // Each test builds its own in-memory database and seeded backend in start, so both are
        // released here.
        db.close();
        server.shutdown();
    }

    /**
     * Takes the first emission of the observed accesses: the exhibitors and speakers the current
     * user moderates, read from Room.
     */
    private EventResult accesses() {
        return (EventResult) moderator.observeModeratorAccesses(EVENT).blockingFirst();
    }

    @Test
    public void aModeratorsExhibitorLoadsAndIsMarkedSoldOut() {
        assertEquals(Boolean.TRUE, moderator.loadModeratorAccesses(EVENT).blockingGet());
        EventResult loaded = accesses();
        assertEquals(1, loaded.exhibitors.size());
        assertEquals(701, loaded.exhibitors.get(0).id);
        assertEquals(Boolean.FALSE, loaded.exhibitors.get(0).soldOut);
        // Speaker ids are compared as strings, unlike exhibitor ids.
        assertEquals("851", loaded.speakers.get(0).id);

        assertEquals(Boolean.TRUE, moderator.setExhibitorSoldOutStatus(new SetExhibitorSoldOutStatusDomainBody(1, 701, true)).blockingGet());
        // The stored exhibitor reads as sold out straight after the call, with no reload, and the
        // backend records the change too.
        assertEquals(Boolean.TRUE, accesses().exhibitors.get(0).soldOut);
        assertEquals(Boolean.TRUE, backend.exhibitorSoldOut(701));
    }

    @Test
    public void reloadingReplacesTheUsersModeratorRows() {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Exhibitor 702 and its moderator link for the current user exist only in Room. The first
        // read already lists it, which shows that observing reads the local rows without any load.
        sql.execSQL("INSERT INTO exhibitors (id, uuid, eventComponentId, vip, `order`, name, subname, description, forLoggedContact, phone, email, www, forLoggedSocialMedia, tags) VALUES (702, 'exh-702', 12, 0, 2, 'Sample Studio', '', '', 0, '', '', '', 0, '[]')");
        sql.execSQL("INSERT INTO exhibitor_moderators (exhibitorId, userId) VALUES (702, 'u-anna')");
        assertEquals(1, accesses().exhibitors.size());

        // After the load only 701 is listed, so the load replaces the user's moderator rows
        // instead of merging the server's with them.
        moderator.loadModeratorAccesses(EVENT).blockingGet();
        assertEquals(701, accesses().exhibitors.get(0).id);
        assertEquals(1, accesses().exhibitors.size());
    }

    @Test
    public void withoutASignedInUserThereAreNoAccesses() {
        moderator.loadModeratorAccesses(EVENT).blockingGet();
        // Clearing the authorization after a successful load makes both observed lists empty, so
        // the read depends on the signed-in user kept in storage, not only on the stored rows.
        storage.clearAuthorization();
        assertEquals(new EventResult(Collections.emptyList(), Collections.emptyList()), accesses());
    }

    @Test
    public void markingAnExhibitorOneDoesNotModerateIsRefused() {
        try {
            // No load runs first. The refusal comes from the server, because 702 is not an
            // exhibitor this user moderates there.
            moderator.setExhibitorSoldOutStatus(new SetExhibitorSoldOutStatusDomainBody(1, 702, true)).blockingGet();
            // fail throws an AssertionError, which is not a RuntimeException, so it passes through
            // the catch below.
            fail("the call succeeded");
        } catch (RuntimeException e) {
            // blockingGet delivers this failure wrapped, so the RestApiException is found as the
            // cause.
            assertTrue(e.getCause() instanceof RestApiException.NotAuthorizedException);
        }
        // The refused call leaves the backend's sold-out flag unset for 702.
        assertFalse(backend.exhibitorSoldOut(702));
    }
}
