/*
 * Exercises PelraVanStorage for the business matching filters and meetings of event 1, component
 * 15, against a seeded backend served by MockWebServer. Each call to device builds its own
 * in-memory Room database, so two devices keep separate local state, but all of them share one
 * StorageRepositoryImpl. Signing in saves that user's tokens there, and the tests sign in again to
 * switch which user the devices act as. A change made on one device shows on another only after
 * that device loads from the server. Refused requests are checked to leave the stored state
 * unchanged.
 */
package com.quaderel.data.storage.pelravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;

import api.RestAuthApi;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.model.pelravan.BMFilterResponse;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterGroupDomainModel;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;
import filterrequests.LoadBusinessMatchingFiltersRequest;
import filterrequests.ObserveBusinessMatchingFiltersRequest;
import filterrequests.SaveBusinessMatchingFiltersRequest;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import matching.BusinessMatchingComponentType;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.Pair;
import meetingparams.ComponentForMeetingParams;
import meetingparams.CreateMeetingParams;
import meetingparams.EventDaysQuery;
import meetingparams.MeetingsParams;
import meetingparams.PelraVanAcceptParams;
import meetingparams.PelraVanDeleteParams;
import meetingparams.PelraVanMeetingsQuery;
import meetingparams.RejectMeetingParams;
import meetingparams.RescheduleMeetingParams;
import meetingparams.SessionsParams;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J29 (storage part): business matching filters and meetings of event 1, component 15, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PelraVanStorageTest {

    /**
     * The query for component 15 of event 1, used by every pending and accepted read.
     */
    private static final PelraVanMeetingsQuery COMPONENT_15 = new PelraVanMeetingsQuery(1, 15);

    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl preferences;
    /**
     * Every database built by device is kept here so it can be closed after the test.
     */
    private final List<RoomDB> databases = new ArrayList<>();

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        preferences = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        databases.forEach(RoomDB::close);
    }

    /** A device's storage: its own database holding event 1 and its business matching component 15. */
    private PelraVanStorage device() {
        // Main-thread queries are allowed because the tests read with blockingGet and
        // blockingFirst on the test thread.
        RoomDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
        databases.add(db);
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO events (event_id, title, description, placeAddress,"
                + " accessModeType, accessCodeRequired, startDateTimestamp, endDateTimestamp, updatedAt, formattedDate,"
                + " entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted, mainColor, mainTextColor,"
                + " menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor, sideMenuBackgroundColor)"
                + " VALUES (1, 'Open Conference', '', '', 'public', 0, 0, 0, '', '', 1, 0, 0, 0, 'EVENT-1', 'Europe/Warsaw', 1,"
                + " '#1E88E5', '#FFFFFF', '#212121', '#FFFFFF', '#1E88E5', '#FAFAFA')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO components (component_id, eventId, label, componentName,"
                + " `order`, isDefault, isVisibleInApp, uuid, additionalInfoJson, icon_uuid, icon_url)"
                + " VALUES (15, 1, 'Business matching', 'business_matching', 3, 0, 1, 'comp-15', '{\"type\":\"strict\"}', 3, '')");
        // The REST manager is given the shared preferences, the same instance signIn saves tokens
        // into.
        RestApiManager api = new RestApiManager(AppClient.retrofit(backend.baseUrl(), preferences).create(EventApi.class), preferences);
        return new PelraVanStorage(db, db.getPelraVanFilterGroupComponentJoinDao(), db.getPelraVanFilterGroupDao(),
                db.getPelraVanFilterTagDao(), db.getMeetingAttendeeDao(), db.getMeetingRoomDao(), db.getAgendaComponentDao(),
                db.getAgendaItemDao(), db.getAgendaNoteDao(), null, api, preferences);
    }

    /** Signs in as the sign-in use case does (the device then calls the server as that user). */
    private void signIn(String email, String password) {
        // Builds a separate Retrofit over the same backend and preferences. Only the tokens are
        // saved, not a current user id.
        RestAuthApiManager auth = new RestAuthApiManager(AppClient.retrofit(backend.baseUrl(), preferences).create(RestAuthApi.class));
        LoginData session = (LoginData) auth.loginUserWithEmail(new LoginEmailDomainBody(email, password, null)).blockingGet();
        preferences.saveTokens(session.token, session.refreshToken);
    }

    private static List<PelraVanFilterGroupDomainModel> filters(PelraVanStorage storage) {
        return (List<PelraVanFilterGroupDomainModel>) storage.observeFilters(new ObserveBusinessMatchingFiltersRequest(1, 15)).blockingFirst();
    }

    private static List<PelraVanMeetingDomainModel> pending(PelraVanStorage storage) {
        return (List<PelraVanMeetingDomainModel>) storage.observePendingMeetings(COMPONENT_15).blockingFirst();
    }

    private static List<PelraVanMeetingDomainModel> accepted(PelraVanStorage storage) {
        return (List<PelraVanMeetingDomainModel>) storage.observeAcceptedMeetings(COMPONENT_15).blockingFirst();
    }

    /** Anna invites Ewa to a 13:00 meeting at table 41; the id of the new meeting. */
    private static int invite(PelraVanStorage anna, String start, String end) {
        // Only start and end vary. The id is read back as the first pending meeting, so the device
        // must have no other pending meeting.
        assertEquals(true, anna.createMeeting(new CreateMeetingParams(1, 15, "u-ewa", start, end, 41, "Coffee?",
                BusinessMatchingComponentType.INSTANCE)).blockingGet());
        return pending(anna).get(0).id;
    }

    /**
     * blockingGet wraps a checked exception in a RuntimeException, so the cause is unwrapped when
     * there is one. Any failure that is not a RestApiException is rethrown. Success fails the
     * test, and the return after fail is never reached.
     */
    private static RestApiException errorOf(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RestApiException) return (RestApiException) cause;
            throw e;
        }
        fail("the call succeeded");
        return null;
    }

    private static String codeOf(RestApiException error) {
        // Takes the code of the first rest error. Only a request error carries rest errors; any
        // other RestApiException subtype would fail the cast.
        return ((RestApiException.RequestException) error).getRestErrors().get(0).code;
    }

    /**
     * With selectedOnly false, every tag id is listed in the group's order; with true, only the
     * selected ones. For tags 61 and 62 with 61 selected, the results are [61, 62] and [61].
     */
    private static List<Integer> tagIds(PelraVanFilterGroupDomainModel group, boolean selectedOnly) {
        List<Integer> ids = new ArrayList<>();
        for (PelraVanFilterTagDomainModel tag : group.tags) {
            if (!selectedOnly || tag.isSelected()) ids.add(tag.getId());
        }
        return ids;
    }

    @Test
    public void filtersLoadReplacingStaleRowsAndTheUsersChoiceIsStored() {
        PelraVanStorage anna = device();
        // Sets up stale local state: group 99 with tag 991, joined to component 15, and group 51
        // with tag 69. The load must drop what the server no longer has.
        anna.filterGroupDao.insert(Arrays.asList(new PelraVanFilterGroupDB(99, 1, "Old group", 9, false, false, "", true),
                new PelraVanFilterGroupDB(51, 1, "Old name", 1, true, true, "", true)));
        anna.filterTagDao.insert(Arrays.asList(new PelraVanFilterTagDB(991, 99, "Old", 1, 9, "#000000", true, 1),
                new PelraVanFilterTagDB(69, 51, "Gone", 3, 1, "#000000", false, 1)));
        anna.filterDao.insert(Collections.singletonList(new PelraVanFilterGroupComponentJoinDB(99, 15)));
        signIn("anna@example.com", "secret123");

        // After the load, group 99 has no tags left, and the first group lists the server's tags
        // 61 and 62 with only 61 selected.
        assertEquals(true, anna.loadFilters(new LoadBusinessMatchingFiltersRequest(1)).blockingGet());
        List<PelraVanFilterGroupDomainModel> groups = filters(anna);
        assertEquals(2, groups.size());
        assertEquals("Industry", groups.get(0).name);
        assertEquals(Arrays.asList(61, 62), tagIds(groups.get(0), false));
        assertEquals(Collections.singletonList(61), tagIds(groups.get(0), true));
        assertEquals(Collections.emptyList(), anna.filterTagDao.selectTagIDsByFilterGroupId(99));

        // The choice of tag 64 in group 52 is sent and stored, so the second group then shows 64
        // as its only selected tag.
        List<BMFilterResponse> choice = Collections.singletonList(new BMFilterResponse(52, Collections.singletonList(64)));
        assertEquals(true, anna.saveFilters(new SaveBusinessMatchingFiltersRequest(1, choice)).blockingGet());
        assertEquals(Collections.singletonList(64), tagIds(filters(anna).get(1), true));
    }

    @Test
    public void aMeetingIsCreatedThenAcceptedByTheOtherUser() {
        PelraVanStorage anna = device();
        PelraVanStorage ewa = device();
        signIn("anna@example.com", "secret123");
        // Sessions are loaded on each device before that device creates or loads meetings.
        anna.loadSessions(new SessionsParams(1, 15)).blockingGet();
        int id = invite(anna, "2027-03-01T13:00:00+01:00", "2027-03-01T13:30:00+01:00");
        PelraVanMeetingDomainModel sent = pending(anna).get(0);
        assertEquals(PelraVanMeetingStatusDomainModel.Pending.INSTANCE, sent.status);
        assertEquals("u-anna", sent.inviter.getId());
        assertEquals("Table 1", sent.placeTag.name);

        // Signing in as the second user replaces the shared tokens, so the second device now acts
        // as that user.
        signIn("ewa@example.com", "secret789");
        ewa.loadSessions(new SessionsParams(1, 15)).blockingGet();
        // The second device has its own empty database, so it sees the invitation only through
        // this load.
        assertEquals(true, ewa.loadMeetings(new MeetingsParams(1, 15)).blockingGet());
        assertEquals(id, pending(ewa).get(0).id);
        // Accepting moves the meeting from pending to accepted locally, and the server records the
        // accepted status.
        assertEquals(true, ewa.acceptMeeting(new PelraVanAcceptParams(1, 15, id, null, BusinessMatchingComponentType.INSTANCE)).blockingGet());
        assertEquals(Collections.emptyList(), pending(ewa));
        assertEquals(id, accepted(ewa).get(0).id);
        assertEquals(id, ((List<PelraVanMeetingDomainModel>) ewa.observeAcceptedMeetingsFromEvent(COMPONENT_15).blockingFirst()).get(0).id);
        // The meeting id resolves back to component 15.
        assertEquals(15, ((ComponentDomainModel) ewa.getComponentForMeeting(new ComponentForMeetingParams(id)).blockingGet()).id);
        assertEquals("accepted", backend.meetingStatus(id));

        // The first device learns of the acceptance only through a load made after signing back
        // in.
        signIn("anna@example.com", "secret123");
        anna.loadMeetings(new MeetingsParams(1, 15)).blockingGet();
        assertEquals(PelraVanMeetingStatusDomainModel.Accepted.INSTANCE, accepted(anna).get(0).status);
    }

    @Test
    public void aDeclinedInvitationLeavesBothDevicesOnceTheyLoad() {
        PelraVanStorage anna = device();
        PelraVanStorage ewa = device();
        signIn("anna@example.com", "secret123");
        anna.loadSessions(new SessionsParams(1, 15)).blockingGet();
        int id = invite(anna, "2027-03-01T14:00:00+01:00", "2027-03-01T14:30:00+01:00");

        signIn("ewa@example.com", "secret789");
        ewa.loadSessions(new SessionsParams(1, 15)).blockingGet();
        ewa.loadMeetings(new MeetingsParams(1, 15)).blockingGet();
        // Declining removes the meeting from the second device's pending list and marks it
        // declined on the server.
        assertEquals(true, ewa.rejectMeeting(new RejectMeetingParams(1, 15, id)).blockingGet());
        assertEquals(Collections.emptyList(), pending(ewa));
        assertEquals("declined", backend.meetingStatus(id));

        signIn("anna@example.com", "secret123");
        // After its own load, the first device no longer lists the declined meeting as pending.
        anna.loadMeetings(new MeetingsParams(1, 15)).blockingGet();
        assertEquals(Collections.emptyList(), pending(anna));
    }

    @Test
    public void aRescheduleWaitsForTheOtherUserAndADeletedMeetingIsGone() {
        PelraVanStorage anna = device();
        signIn("anna@example.com", "secret123");
        anna.loadSessions(new SessionsParams(1, 15)).blockingGet();
        int id = invite(anna, "2027-03-01T13:00:00+01:00", "2027-03-01T13:30:00+01:00");

        // The inviter moves the meeting to 14:30 to 15:00 at table 42. It stays pending, with
        // status Rescheduled and the new table as its place.
        assertEquals(true, anna.rescheduleMeeting(new RescheduleMeetingParams(1, 15, id, "2027-03-01T14:30:00+01:00",
                "2027-03-01T15:00:00+01:00", 42, BusinessMatchingComponentType.INSTANCE)).blockingGet());
        PelraVanMeetingDomainModel moved = pending(anna).get(0);
        assertEquals(PelraVanMeetingStatusDomainModel.Rescheduled.INSTANCE, moved.status);
        assertEquals("Table 2", moved.placeTag.name);
        // The user who rescheduled cannot accept the meeting; the server refuses and keeps the
        // status rescheduled.
        assertTrue(errorOf(anna.acceptMeeting(new PelraVanAcceptParams(1, 15, id, null, BusinessMatchingComponentType.INSTANCE)))
                instanceof RestApiException);
        assertEquals("rescheduled", backend.meetingStatus(id));

        // Deleting removes the meeting locally and on the server, where its status is then null.
        assertEquals(true, anna.deleteMeeting(new PelraVanDeleteParams(1, 15, id)).blockingGet());
        assertEquals(Collections.emptyList(), pending(anna));
        assertNull(backend.meetingStatus(id));
    }

    @Test
    public void refusedChangesStoreNothing() {
        PelraVanStorage anna = device();
        signIn("anna@example.com", "secret123");
        anna.loadSessions(new SessionsParams(1, 15)).blockingGet();
        // Filters are loaded so the stored selection of the second group is the server's tag 63
        // before the refused save.
        anna.loadFilters(new LoadBusinessMatchingFiltersRequest(1)).blockingGet();

        // The server refuses a meeting at 16:00 with the outside-sessions code, and no pending
        // meeting is stored.
        RestApiException outside = errorOf(anna.createMeeting(new CreateMeetingParams(1, 15, "u-ewa", "2027-03-01T16:00:00+01:00",
                "2027-03-01T16:30:00+01:00", null, null, BusinessMatchingComponentType.INSTANCE)));
        assertEquals("meeting.outside_sessions", codeOf(outside));
        assertEquals(Collections.emptyList(), pending(anna));

        List<BMFilterResponse> two = Collections.singletonList(new BMFilterResponse(52, Arrays.asList(63, 64)));
        // Two tags in one group are refused as a single-choice violation, and the stored selection
        // stays 63.
        assertEquals("filters.single_choice", codeOf(errorOf(anna.saveFilters(new SaveBusinessMatchingFiltersRequest(1, two)))));
        assertEquals(Collections.singletonList(63), tagIds(filters(anna).get(1), true));
    }

    @Test
    public void sessionsMarkTheComponentLoadedAndStaleSessionsGo() {
        PelraVanStorage anna = device();
        // A component model matching the stored component 15, used to ask whether that component's
        // data is loaded.
        ComponentDomainModel component = new ComponentDomainModel(15, 1, "Business matching", "business_matching", 3.0, false,
                true, null, "comp-15", new ComponentIconDomainModel(3, ""));
        CheckIfComponentDataIsLoadedDomainBody body = new CheckIfComponentDataIsLoadedDomainBody(component);
        assertFalse((Boolean) anna.isComponentDataLoaded(body).blockingGet());
        // Stale session 700 is stored locally while the component is still reported as not loaded.
        anna.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO meeting_sessions VALUES"
                + " (700, 15, 0, 1, 30, 'Old', 0, '[]', 101, 1, '2027-03-01')");
        signIn("anna@example.com", "secret123");

        anna.loadSessions(new SessionsParams(1, 15)).blockingGet();
        // Loading the sessions marks the component as loaded.
        assertTrue((Boolean) anna.isComponentDataLoaded(body).blockingGet());
        Pair<?, Map<EventDayDB, List<PelraVanMeetingSessionDB>>> days = (Pair) anna.observeEventDaysWithSessions(new EventDaysQuery(1, 15)).blockingFirst();
        // Sessions are flattened across all event days. Only 701 remains, so the load replaced the
        // stale session 700.
        assertEquals(Collections.singletonList(701), days.getSecond().values().stream().flatMap(List::stream).map(PelraVanMeetingSessionDB::getId).collect(Collectors.toList()));
    }
}
