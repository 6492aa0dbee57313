package com.quaderel.data.storage.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import agendasession.AgendaSessionDomainModel;

import api.RestAuthApi;

import app.rest.EventApi;

import attendance.SessionAttendanceChange;
import attendance.SessionAttendancesArgument;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.exceptions.RestApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import auth.LoginData;
import login.LoginEmailDomainBody;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import storage.StorageRepositoryImpl;

import stubs.backend.BackendStandIn;

/**
 * J47 (agenda), J14, J15: AgendaStorage over an in-memory RoomDB and the backend stand-in, signed
 * in as Anna (her schedule on the server: sessions 501 and 502 of event 1; 502 holds 503).
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private RoomDB db;
    private AgendaStorage agenda;

    @Before
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.fromSeed();
        server = backend.start();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(context);
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        db = Room.inMemoryDatabaseBuilder(context, RoomDB.class).allowMainThreadQueries().build();
        agenda = new AgendaStorage(context, db, db.getAgendaComponentDao(), db.getAgendaNoteDao(), db.getSessionAttendanceDao2(),
                db.getSessionSpeakerDao(), db.getSessionAttendanceDao(), db.getSessionDao(), db.getSessionScheduleDao(),
                db.getSessionTrackDao(), db.getSessionVoteDao(), db.getEventSessionDao(), db.getEventSessionMapperDao(),
                db.getAgendaRoomDao(), db.getMapSettingsDao(), new RestApiManager(retrofit.create(EventApi.class), storage), storage);
        // What the event download leaves: event 1 with its agenda component 11 and its first day.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO events (event_id, title, description, placeAddress, accessModeType, accessCodeRequired, startDateTimestamp,"
                + " endDateTimestamp, updatedAt, formattedDate, entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted,"
                + " mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor,"
                + " sideMenuBackgroundColor) VALUES (1, 'Open Conference', '', '', 'public', 0, 0, 0, '', '', 1, 0, 0, 0, 'EVENT-1',"
                + " 'Europe/Warsaw', 1, '#1E88E5', '#FFFFFF', '#212121', '#FFFFFF', '#1E88E5', '#FAFAFA')");
        sql.execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid,"
                + " additionalInfoJson, icon_uuid, icon_url) VALUES (11, 1, 'Agenda', 'AgendaComponent', 1, 1, 1, 'comp-11', '{}', 1, '')");
        sql.execSQL("INSERT INTO event_days (event_day_id, eventId, date) VALUES (101, 1, '2027-03-01')");
    }

    @After
    public void stop() throws Exception {
        db.close();
        server.shutdown();
    }

    /** A session of component 11 the server no longer has, stored and in my schedule. */
    private void storeStaleSession() {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO sessions (session_id, agendaComponentId, eventId, name, description, timeStart, timeEnd, `order`, nfc,"
                + " sessionDiscussionEnabled, eventDayId, agendaRatingOn, attendButtonHidden, checkedIn, path_id, path_value, path_hex,"
                + " path_eventId, path_order, place_id, place_value, place_hex, place_eventId, place_order) VALUES (599, 11, 1,"
                + " 'Cancelled talk', '', 0, 0, 1, 0, 0, 101, 0, 0, 0, 31, 'Main track', '#3949AB', 1, 1, 21, 'Hall A', '#FF7043', 1, 1)");
        sql.execSQL("INSERT INTO my_sessions (sessionId) VALUES (599)");
    }

    private List<Integer> mySessionIds() {
        List<Integer> ids = new ArrayList<>();
        for (Object session : (List<?>) agenda.getMySessionsFromDB(1).blockingGet()) {
            ids.add(((AgendaSessionDomainModel) session).id);
        }
        Collections.sort(ids);
        return ids;
    }

    private void change(String action, int sessionId) {
        SessionAttendancesArgument argument = new SessionAttendancesArgument(action, "u-anna",
                List.of(new SessionAttendanceChange(sessionId, 1, "2027-02-01T10:00:00+01:00")));
        agenda.saveAttendancesAndChangeMyScheduleLocally(argument).blockingGet();
    }

    private Object sendAttendances() {
        List<?> stored = (List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet();
        return agenda.sendSessionsAttendances(1, stored).blockingGet();
    }

    @Test
    public void loadingMyScheduleReplacesTheStaleLocalScheduleWithTheServers() {
        storeStaleSession();

        assertEquals(true, agenda.loadMySchedule(1).blockingGet());

        assertEquals(List.of(501, 502), mySessionIds());
    }

    @Test
    public void aLoadedSessionIsObservedWithItsNestedSessions() {
        agenda.loadSession(1, 11, 502).blockingGet();

        AgendaSessionDomainModel session = (AgendaSessionDomainModel) agenda.observeSession(502).blockingFirst();
        assertEquals("Workshop", session.title);
        assertEquals(1, session.nestedSessions.size());
        assertEquals(503, session.nestedSessions.get(0).id);
        assertEquals("Hall B", session.place.getValue());
    }

    @Test
    public void leavingASessionChangesMyScheduleAtOnceAndTheServersOnceSent() {
        agenda.loadMySchedule(1).blockingGet();

        change(SessionAttendancesArgument.ACTION_LEAVE, 502);
        assertEquals(List.of(501), mySessionIds());

        sendAttendances();
        assertTrue(((List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet()).isEmpty());
        agenda.loadMySchedule(1).blockingGet();
        assertEquals(List.of(501), mySessionIds());
    }

    @Test
    public void attendancesTheServerRefusesStayStoredToBeSentAgain() {
        storeStaleSession();
        change(SessionAttendancesArgument.ACTION_ATTEND, 599);

        try {
            sendAttendances();
            fail("the server took an unknown session");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof RestApiException.NotFoundException);
        }
        assertEquals(1, ((List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet()).size());
    }
}
