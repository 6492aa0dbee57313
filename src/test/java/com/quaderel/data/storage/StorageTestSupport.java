package com.quaderel.data.storage;

import androidx.room.Room;

import api.RestAuthApi;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.exceptions.RestApiException;
import io.reactivex.Single;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

import static org.junit.Assert.fail;

/**
 * Test base of the storage tests: the backend stand-in, the app's REST client signed in as a seed
 * user (as the sign-in use case leaves it), and a fresh in-memory RoomDB.
 */
public abstract class StorageTestSupport {

    protected BackendStandIn backend;
    protected MockWebServer server;
    protected StorageRepositoryImpl preferences;
    protected RestApiManager restApi;
    protected RoomDB db;

    @Before
    public void startBackendAndDatabase() throws Exception {
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        preferences = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), preferences);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody(userEmail(), userPassword(), null)).blockingGet();
        preferences.saveTokens(session.token, session.refreshToken);
        restApi = new RestApiManager(retrofit.create(EventApi.class), preferences);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
    }

    @After
    public void stopBackendAndDatabase() throws Exception {
        db.close();
        server.shutdown();
    }

    protected String userEmail() {
        return "anna@example.com";
    }

    protected String userPassword() {
        return "secret123";
    }

    /** Runs SQL on the database, for rows other storages would have stored before (events, components, ...). */
    protected void execSQL(String sql, Object... args) {
        db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    /** An events row, as the events storage leaves it (the rows of other tables point at it). */
    protected void storeEvent(int eventId) {
        execSQL("INSERT INTO events (event_id, title, description, placeAddress, accessModeType, accessCodeRequired,"
                + " startDateTimestamp, endDateTimestamp, updatedAt, formattedDate, entranceWithTicket, hasUserTags, lat, lon,"
                + " qrCode, timezone, highlighted, mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor,"
                + " selectedMenuItemBackgroundColor, sideMenuBackgroundColor) VALUES (?, 'Event', '', '', 'open', 0, 0, 0, '',"
                + " '', 0, 0, 0, 0, '', 'Europe/Warsaw', 0, '#000000', '#ffffff', '#000000', '#000000', '#ffffff', '#ffffff')",
                eventId);
    }

    /** A components row of the event. */
    protected void storeComponent(int componentId, int eventId, String name) {
        execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp,"
                + " uuid, additionalInfoJson, icon_uuid, icon_url) VALUES (?, ?, ?, ?, 1, 0, 1, '', '{}', 0, '')",
                componentId, eventId, name, name);
    }

    /** What the event download leaves for the agenda: event 1, its agenda component 11 and its first day 101. */
    protected void storeAgendaOfEvent1() {
        storeEvent(1);
        storeComponent(11, 1, "AgendaComponent");
        storeComponent(22, 1, "SpeakerComponent");
        execSQL("INSERT INTO event_days (event_day_id, eventId, date) VALUES (101, 1, '2027-03-01')");
    }

    /** A stored session of component 11 on day 101. */
    protected void storeSession(int id, String name) {
        execSQL("INSERT INTO sessions (session_id, agendaComponentId, eventId, name, description, timeStart, timeEnd, `order`, nfc,"
                + " sessionDiscussionEnabled, eventDayId, agendaRatingOn, attendButtonHidden, checkedIn, path_id, path_value, path_hex,"
                + " path_eventId, path_order, place_id, place_value, place_hex, place_eventId, place_order) VALUES (?, 11, 1, ?, '', 0,"
                + " 0, 1, 0, 0, 101, 1, 0, 0, 31, 'Main track', '#3949AB', 1, 1, 21, 'Hall A', '#FF7043', 1, 1)", id, name);
    }

    /** The agenda storage as the DI graph builds it. */
    protected AgendaStorage agendaStorage() {
        return new AgendaStorage(RuntimeEnvironment.getApplication(), db, db.getAgendaComponentDao(), db.getAgendaNoteDao(),
                db.getSessionAttendanceDao2(), db.getSessionSpeakerDao(), db.getSessionAttendanceDao(), db.getSessionDao(),
                db.getSessionScheduleDao(), db.getSessionTrackDao(), db.getSessionVoteDao(), db.getEventSessionDao(),
                db.getEventSessionMapperDao(), db.getAgendaRoomDao(), db.getMapSettingsDao(), restApi, preferences);
    }

    /** The number of rows the query counts. */
    protected int count(String sql, Object... args) {
        android.database.Cursor cursor = db.getOpenHelper().getReadableDatabase().query(sql, args);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /** The REST error a call fails with. */
    protected static RestApiException errorOf(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RestApiException) {
                return (RestApiException) cause;
            }
            throw e;
        }
        fail("the call succeeded");
        return null;
    }
}
