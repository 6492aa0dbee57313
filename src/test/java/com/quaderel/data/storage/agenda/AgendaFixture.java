package com.quaderel.data.storage.agenda;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import api.RestAuthApi;

import app.rest.EventApi;

import auth.LoginData;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;

import login.LoginEmailDomainBody;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import storage.StorageRepositoryImpl;

import stubs.backend.BackendStandIn;

/**
 * Test set-up of the agenda storages: the backend stand-in signed in as Anna, the app's REST
 * client, and an in-memory RoomDB holding what the event download leaves (event 1, its agenda
 * component 11, its first day 101).
 */
public final class AgendaFixture {
    public final Context context = RuntimeEnvironment.getApplication();
    public final MockWebServer server;
    public final StorageRepositoryImpl storage;
    public final RestApiManager restApi;
    public final RoomDB db;

    public AgendaFixture() throws Exception {
        BackendStandIn backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(context);
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        restApi = new RestApiManager(retrofit.create(EventApi.class), storage);
        db = Room.inMemoryDatabaseBuilder(context, RoomDB.class).allowMainThreadQueries().build();
        sql("INSERT INTO events (event_id, title, description, placeAddress, accessModeType, accessCodeRequired, startDateTimestamp,"
                + " endDateTimestamp, updatedAt, formattedDate, entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted,"
                + " mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor,"
                + " sideMenuBackgroundColor) VALUES (1, 'Open Conference', '', '', 'public', 0, 0, 0, '', '', 1, 0, 0, 0, 'EVENT-1',"
                + " 'Europe/Warsaw', 1, '#1E88E5', '#FFFFFF', '#212121', '#FFFFFF', '#1E88E5', '#FAFAFA')");
        sql("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid,"
                + " additionalInfoJson, icon_uuid, icon_url) VALUES (11, 1, 'Agenda', 'AgendaComponent', 1, 1, 1, 'comp-11', '{}', 1, '')");
        sql("INSERT INTO event_days (event_day_id, eventId, date) VALUES (101, 1, '2027-03-01')");
    }

    /** A stored session of component 11 on day 101. */
    public void storeSession(int id, String name) {
        sql("INSERT INTO sessions (session_id, agendaComponentId, eventId, name, description, timeStart, timeEnd, `order`, nfc,"
                + " sessionDiscussionEnabled, eventDayId, agendaRatingOn, attendButtonHidden, checkedIn, path_id, path_value, path_hex,"
                + " path_eventId, path_order, place_id, place_value, place_hex, place_eventId, place_order) VALUES (" + id + ", 11, 1, '"
                + name + "', '', 0, 0, 1, 0, 0, 101, 1, 0, 0, 31, 'Main track', '#3949AB', 1, 1, 21, 'Hall A', '#FF7043', 1, 1)");
    }

    public void sql(String statement) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        sqlite.execSQL(statement);
    }

    public AgendaStorage agendaStorage() {
        return new AgendaStorage(context, db, db.getAgendaComponentDao(), db.getAgendaNoteDao(), db.getSessionAttendanceDao2(),
                db.getSessionSpeakerDao(), db.getSessionAttendanceDao(), db.getSessionDao(), db.getSessionScheduleDao(),
                db.getSessionTrackDao(), db.getSessionVoteDao(), db.getEventSessionDao(), db.getEventSessionMapperDao(),
                db.getAgendaRoomDao(), db.getMapSettingsDao(), restApi, storage);
    }

    public void close() throws Exception {
        db.close();
        server.shutdown();
    }
}
