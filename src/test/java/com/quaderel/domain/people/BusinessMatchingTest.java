/*
 * Drives the business-matching flow between two devices: Anna's storage over the shared db and
 * Ewa's over a second in-memory database, both seeded with the same event and component rows by
 * device. Anna picks Ewa through the choose-person view model, and a meeting view model then walks
 * through its send states until an invitation is stored as pending. Ewa signs in, loads the
 * meetings for component 15 from the backend into her own database, and answers through her own
 * view model. Both devices share restApi and preferences, so the tokens saved by signInAs switch
 * to Ewa before her steps. The base class runs schedulers and executors in place, which is why
 * results can be read right after each call.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import api.RestAuthApi;
import app.rest.EventApi;
import attendeeusecase.LoadAttendeesFromComponentUseCase;
import attendeeusecase.ObserveAttendeesFromComponentUseCase;
import auth.LoginData;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel;
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.GetMeetingFreePlacesUseCase;
import com.quaderel.domain.pelravan.usecase.GetMeetingSuggestionsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveAcceptedMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase;
import com.quaderel.domain.pelravan.usecase.ObservePendingMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase;
import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;
import java.util.List;
import login.LoginEmailDomainBody;
import matching.SemiComponentType;
import matching.TimeSlot;
import meetingevents.NavigateBackEvent;
import meetingevents.SelectPlaceEvent;
import meetingevents.TimeSlotErrorEvent;
import meetingparams.CreateMeetingParams;
import meetingparams.PelraVanMeetingsQuery;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reminder.MeetingReminderManager;

/**
 * J29: choosing a person and proposing a meeting through the screens' view models
 * (PelraVanChoosePersonViewModel, PelraVanSemiMeetingViewModel), the other user accepting it, over
 * PelraVanStorage, SQLite and the backend stand-in (event 1, business-matching component 15).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessMatchingTest extends PeopleTestSupport {

    /**
     * Mirrors the components row that device inserts (id 15, event 1, order 3, uuid comp-15, icon
     * 3 with an empty url), so the view models' setup gets the same values as each device's
     * database.
     */
    private static final ComponentDomainModel COMPONENT = new ComponentDomainModel(15, 1, "Business matching",
            "PelraVanComponent", 3.0, false, true, null, "comp-15", new ComponentIconDomainModel(3, ""));

    private PelraVanStorage annaDevice;

    @Before
    public void currentEvent() {
        // Event 1 with its zone is saved as the current event in the preferences that both devices
        // and every GetCurrentEventUseCase here share.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", new EventColorsDomainModel("#1E88E5", "#1E88E5", "#1E88E5",
                "#FFFFFF", "#212121", "#FFFFFF", "#1E88E5", "#FAFAFA"));
        annaDevice = device(db);
    }

    /** A device's business-matching storage over its database, which holds event 1 and component 15. */
    private PelraVanStorage device(RoomDB database) {
        // Raw SQL through the open helper puts event 1 into this database; the column list has to
        // match the Room schema for events, so a change to that table needs the same change here.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO events (event_id, title, description, placeAddress,"
                + " accessModeType, accessCodeRequired, startDateTimestamp, endDateTimestamp, updatedAt, formattedDate,"
                + " entranceWithTicket, hasUserTags, lat, lon, qrCode, timezone, highlighted, mainColor, mainTextColor,"
                + " menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor, sideMenuBackgroundColor)"
                + " VALUES (1, 'Event', '', '', 'open', 0, 0, 0, '', '', 0, 0, 0, 0, '', 'Europe/Warsaw', 0, '#000000',"
                + " '#ffffff', '#000000', '#000000', '#ffffff', '#ffffff')");
        // Component 15 is linked to event 1 through eventId, with the same values as COMPONENT;
        // order is quoted with backticks because it is an SQL keyword.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO components (component_id, eventId, label,"
                + " componentName, `order`, isDefault, isVisibleInApp, uuid, additionalInfoJson, icon_uuid, icon_url)"
                + " VALUES (15, 1, 'Business matching', 'PelraVanComponent', 3, 0, 1, 'comp-15', '{}', 3, '')");
        // Each device gets DAOs from its own database but the same restApi and preferences, so
        // stored meetings stay per device while a sign-in saved in preferences applies to both.
        return new PelraVanStorage(database, database.getPelraVanFilterGroupComponentJoinDao(), database.getPelraVanFilterGroupDao(),
                database.getPelraVanFilterTagDao(), database.getMeetingAttendeeDao(), database.getMeetingRoomDao(),
                database.getAgendaComponentDao(), database.getAgendaItemDao(), database.getAgendaNoteDao(), null, restApi, preferences);
    }

    /** The meeting screen's view model of a semi component, as the DI graph builds it. */
    private PelraVanSemiMeetingViewModel meetingViewModel(PelraVanStorage storage) {
        // One GetCurrentEventUseCase, built with null as its third argument, is handed to both the
        // update use case and the view model.
        GetCurrentEventUseCase currentEvent = new GetCurrentEventUseCase(facade, preferences, null);
        return new PelraVanSemiMeetingViewModel(preferences, new ObserveMeetingDaysUseCase(storage, facade),
                new CreatePelraVanMeetingUseCase(storage, facade),
                new UpdatePelraVanMeetingUseCase(storage, new MeetingReminderManager(RuntimeEnvironment.getApplication()), currentEvent, facade),
                new GetMeetingSuggestionsUseCase(restApi, facade), new LoadMeetingSessionsUseCase(storage, facade), currentEvent);
    }

    /** The meeting screen's view model of a free component, as the DI graph builds it. */
    private PelraVanFreeMeetingViewModel freeMeetingViewModel(PelraVanStorage storage) {
        return new PelraVanFreeMeetingViewModel(RuntimeEnvironment.getApplication(), preferences, new Object(),
                new LoadMeetingSessionsUseCase(storage, facade), new Object(), new GetMeetingFreePlacesUseCase(restApi, facade),
                new ObserveMeetingDaysUseCase(storage, facade), new CreatePelraVanMeetingUseCase(storage, facade),
                new UpdatePelraVanMeetingUseCase(storage, new MeetingReminderManager(RuntimeEnvironment.getApplication()),
                        new GetCurrentEventUseCase(facade, preferences, null), facade));
    }

    /** Ewa's device with her meetings loaded, signed in as her. */
    private PelraVanStorage ewasDevice(RoomDB database) {
        // Order matters: the rows go in first, then the sign-in switches the saved tokens to Ewa,
        // then her meetings for component 15 are loaded into this database, and blockingGet waits
        // for that load so pending() on her device can see Anna's invitation.
        PelraVanStorage ewaDevice = device(database);
        signInAs("ewa@example.com", "secret789");
        new LoadPelraVanMeetingsUseCase(ewaDevice, new MeetingReminderManager(RuntimeEnvironment.getApplication()),
                new GetCurrentEventUseCase(facade, preferences, null), facade).execute(15).blockingGet();
        return ewaDevice;
    }

    /**
     * Built like the base class's db, with main-thread queries allowed and Runnable::run as query
     * and transaction executor, so Room's work finishes inside each call; the callers close it in
     * finally.
     */
    private static RoomDB database() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    /**
     * Logs in through the auth API at backend.baseUrl() and keeps the returned token and refresh
     * token in preferences.
     */
    private void signInAs(String email, String password) {
        RestAuthApiManager auth = new RestAuthApiManager(AppClient.retrofit(backend.baseUrl(), preferences).create(RestAuthApi.class));
        // The result is cast to LoginData, so any other result type fails the test with a
        // ClassCastException.
        LoginData session = (LoginData) auth.loginUserWithEmail(new LoginEmailDomainBody(email, password, null)).blockingGet();
        preferences.saveTokens(session.token, session.refreshToken);
    }

    private List<PelraVanMeetingDomainModel> pending(PelraVanStorage storage) {
        // blockingFirst takes only the first emission of the pending meetings for event 1 and
        // component 15, so each call reads the state at that moment instead of tracking later
        // changes.
        return new ObservePendingMeetingsUseCase(storage, facade).execute(new PelraVanMeetingsQuery(1, 15)).blockingFirst();
    }

    @Test
    public void annaChoosesEwaProposesATimeAtATableAndEwaAcceptsIt() {
        // Attendees are kept in the shared db, while the filter use cases read from Anna's device.
        AttendeeStorage attendees = new AttendeeStorage(db, db.getSpeakerDao(), db.getMapSettingsDao(), restApi);
        PelraVanChoosePersonViewModel choosePerson = new PelraVanChoosePersonViewModel(
                new LoadAttendeesFromComponentUseCase(attendees, facade), new ObserveAttendeesFromComponentUseCase(attendees, facade),
                new LoadBusinessMatchingFiltersUseCase(annaDevice, facade), new ObserveBusinessMatchingFiltersUseCase(annaDevice, facade));
        // setup has to come before loadAttendees, with the same event 1 and component 15.
        choosePerson.setup(new PelraVanPersonSourceDomainModel.Attendees(1, 15));
        choosePerson.loadAttendees(1, 15, null, false);
        List<IPerson> people = valueOf(choosePerson.pagedPersonsLiveData);
        IPerson ewa = null;
        // The last person with id u-ewa wins; if none is listed, ewa stays null and the next line
        // fails with a NullPointerException rather than an assertion message.
        for (IPerson person : people) {
            if (person.getId().equals("u-ewa")) ewa = person;
        }
        assertEquals("Ewa", ewa.getFirstName());

        PelraVanSemiMeetingViewModel meeting = meetingViewModel(annaDevice);
        meeting.setup(COMPONENT);
        meeting.loadSemiRideSuggestions(ewa.getId());
        // The suggestions for Ewa give one day and four common time slots, and the other slots
        // list is empty.
        assertEquals(1, valueOf(meeting.getDaysLiveData()).size());
        assertEquals(4, valueOf(meeting.getCommonTimeSlotsLiveData()).size());
        assertTrue(valueOf(meeting.getOtherTimeSlotsLiveData()).isEmpty());

        // The three identical send calls trace the view model's checks in order: with no time slot
        // selected it posts TimeSlotErrorEvent, with a slot but no place SelectPlaceEvent, and
        // only with both does it create the meeting and post NavigateBackEvent; the selections
        // made between calls stay in the view model.
        meeting.sendSemiRideInvitation(15, ewa.getId(), "Coffee?");
        assertEquals(TimeSlotErrorEvent.INSTANCE, meeting.getStateLiveData().getValue());
        // The slot is read back from the LiveData, so the place picked below belongs to the very
        // slot that gets selected.
        TimeSlot first = valueOf(meeting.getCommonTimeSlotsLiveData()).get(0).getTimeSlot();
        meeting.selectTimeSlot(first);
        meeting.sendSemiRideInvitation(15, ewa.getId(), "Coffee?");
        assertEquals(SelectPlaceEvent.INSTANCE, meeting.getStateLiveData().getValue());
        meeting.selectPlace(first.getPlaces().get(0));
        meeting.sendSemiRideInvitation(15, ewa.getId(), "Coffee?");
        assertEquals(NavigateBackEvent.INSTANCE, meeting.getStateLiveData().getValue());
        // The invitation is stored on Anna's device as pending, with the first place of the first
        // slot, named Table 1.
        assertEquals("Table 1", pending(annaDevice).get(0).placeTag.name);

        // Ewa's device needs its own database, closed in finally even when an assertion fails.
        RoomDB ewasDatabase = database();
        try {
            PelraVanStorage ewaDevice = device(ewasDatabase);
            // From here on preferences holds Ewa's tokens, and Anna's device is not used again in
            // this test.
            signInAs("ewa@example.com", "secret789");
            PelraVanSemiMeetingViewModel answer = meetingViewModel(ewaDevice);
            answer.setup(COMPONENT);
            // Her database holds only the seeded rows until this load fills in the meetings for
            // component 15; without it pending(ewaDevice).get(0) would have nothing to return.
            new LoadPelraVanMeetingsUseCase(ewaDevice, new MeetingReminderManager(RuntimeEnvironment.getApplication()),
                    new GetCurrentEventUseCase(facade, preferences, null), facade).execute(15).blockingGet();
            PelraVanMeetingDomainModel invitation = pending(ewaDevice).get(0);
            assertEquals(PelraVanMeetingStatusDomainModel.Pending.INSTANCE, invitation.status);

            // Accepting moves the invitation out of the pending list and into the accepted list
            // under the same id, which the next three assertions check.
            answer.acceptSemiRideInvitation(invitation);
            assertEquals(NavigateBackEvent.INSTANCE, answer.getStateLiveData().getValue());
            assertTrue(pending(ewaDevice).isEmpty());
            assertEquals(invitation.id, new ObserveAcceptedMeetingsUseCase(ewaDevice, facade)
                    .execute(new PelraVanMeetingsQuery(1, 15)).blockingFirst().get(0).id);
        } finally {
            ewasDatabase.close();
        }
    }

    @Test
    public void aPlaceInTheUsersOwnWordsGoesWithTheInvitationAndTheAnswer() {
        // The free variant: Anna gives a time and a place in her own words instead of picking a
        // suggested slot.
        PelraVanFreeMeetingViewModel meeting = freeMeetingViewModel(annaDevice);
        // setup takes the other user's id, u-ewa, and has to run before refreshData.
        meeting.setup(COMPONENT, "u-ewa");
        meeting.refreshData();
        // 30 * 60_000L is 1,800,000 ms, a 30-minute meeting; the start is set with the arguments
        // 14 and 0.
        meeting.setFreeRideTimeDuration(30 * 60_000L);
        meeting.setFreeRideStartTimeTimestamp(14, 0);
        // The free text By the stairs goes as the last argument, with null in the one before it,
        // and the stored pending meeting keeps that text in its place field.
        meeting.sendFreeRideInvitation(15, "u-ewa", null, "By the stairs");
        assertEquals(NavigateBackEvent.INSTANCE, meeting.getStateLiveData().getValue());
        assertEquals("By the stairs", pending(annaDevice).get(0).place);

        RoomDB ewasDatabase = database();
        try {
            PelraVanStorage ewaDevice = ewasDevice(ewasDatabase);
            PelraVanFreeMeetingViewModel answer = freeMeetingViewModel(ewaDevice);
            // Ewa's side sets up with Anna's id, u-anna, as the other user.
            answer.setup(COMPONENT, "u-anna");
            // Ewa answers with her own place text, and the accepted meeting then holds At the
            // entrance, not By the stairs.
            answer.acceptFreeRideInvitation(pending(ewaDevice).get(0), "At the entrance");
            assertEquals(NavigateBackEvent.INSTANCE, answer.getStateLiveData().getValue());
            assertEquals("At the entrance", new ObserveAcceptedMeetingsUseCase(ewaDevice, facade)
                    .execute(new PelraVanMeetingsQuery(1, 15)).blockingFirst().get(0).place);
        } finally {
            ewasDatabase.close();
        }
    }

    @Test
    public void anInvitationWithoutAPlaceAsksForOneOnlyWhenItsSessionHasPlaces() {
        meetingViewModel(annaDevice).setup(COMPONENT);
        // The invitation is created directly on Anna's storage for 14:00 to 14:30 at +01:00, with
        // null for the two arguments after the times, so it reaches Ewa without a place.
        annaDevice.createMeeting(new CreateMeetingParams(1, 15, "u-ewa", "2027-03-01T14:00:00+01:00", "2027-03-01T14:30:00+01:00",
                null, null, SemiComponentType.INSTANCE)).blockingGet();
        RoomDB ewasDatabase = database();
        try {
            PelraVanStorage ewaDevice = ewasDevice(ewasDatabase);
            PelraVanSemiMeetingViewModel answer = meetingViewModel(ewaDevice);
            answer.setup(COMPONENT);
            PelraVanMeetingDomainModel invitation = pending(ewaDevice).get(0);
            // Ewa's meeting session still lists places, so accepting an invitation without one
            // stops at SelectPlaceEvent instead of accepting.
            answer.acceptSemiRideInvitation(invitation);
            assertEquals(SelectPlaceEvent.INSTANCE, answer.getStateLiveData().getValue());

            // the session without its tables: nothing to choose, so the invitation is accepted as it is
            ewasDatabase.getOpenHelper().getWritableDatabase().execSQL("UPDATE meeting_sessions SET places = '[]'");
            // The UPDATE went around Room through the open helper, so the invalidation tracker has
            // not noticed the change to meeting_sessions; refreshing its versions lets observers
            // of that table see the empty places before the second accept, and with Runnable::run
            // executors this happens at once.
            ewasDatabase.getInvalidationTracker().refreshVersionsAsync();
            answer.acceptSemiRideInvitation(invitation);
            assertEquals(NavigateBackEvent.INSTANCE, answer.getStateLiveData().getValue());
        } finally {
            ewasDatabase.close();
        }
    }
}
