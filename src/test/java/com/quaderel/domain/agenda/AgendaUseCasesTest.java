/*
 * Exercises the agenda use cases over an in-memory database and the seeded backend, both provided
 * by StorageTestSupport. Selecting or unselecting a session goes through
 * HandleAgendaSessionSelectionUseCase. For session 502 that changes the schedule, and for session
 * 501 it buys or returns a ticket. Each test first loads its session for event 1 and component 11
 * into the database, then checks the database or the reloaded server schedule. Rating answers, a
 * speaker profile, and the failures for a sold-out ticket, a signed-out user and a missing current
 * event are checked the same way, with trampoline schedulers keeping every chain on the test
 * thread.
 */
package com.quaderel.domain.agenda;

import com.quaderel.data.storage.StorageTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agendasession.AgendaSessionDomainModel;

import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;
import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaBrileTiaUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.speakers.SpeakerDomainModel;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;

import ej.BrileTiaRequest;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rating.GetAgendaSessionRatingParams;

import speakermodel.SpeakerRequest;

import storage.StorageRepositoryImpl;

import ticket.AgendaSessionSelectionParams;
import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;

/**
 * J14/J15 (attend or leave a session, buy or return its ticket), J16 (a session's rating answers)
 * and J19 (a speaker's profile) through the agenda use cases as the view models call them, over an
 * in-memory RoomDB and the backend stand-in, signed in as Anna (her server schedule: 501 and 502;
 * 501 sells tickets 601 and 602, 502 sells none).
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private AgendaStorage agenda;
    private HandleAgendaSessionSelectionUseCase selection;

    @Before
    public void start() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Seeds event 1's agenda locally; every load below uses event 1 and component 11.
        storeAgendaOfEvent1();
        // What AuthorizationViewModel stores once the user is signed in.
        preferences.preferences.edit().putBoolean(StorageRepositoryImpl.KEY_USER_AUTHORIZATION, true).commit();
        // All use cases share this storage, so what a selection writes is what mySessionIds and
        // observeSession read.
        agenda = agendaStorage();
        // The same preferences object fills the first two parameters.
        // aSignedOutUserChangesNoSchedule clears its authorization flag to make the selection
        // fail.
        selection = new HandleAgendaSessionSelectionUseCase(preferences, preferences, new ChangeMyScheduleUseCase(agenda, facade),
                new BuyAgendaSessionTicketUseCase(agenda, facade), new DeleteAgendaSessionTicketUseCase(agenda, facade), facade);
    }

    @After
    public void stop() throws Exception {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private AgendaSessionDomainModel loadedSession(int id) {
        // The session is fetched and stored, and then the first value the database emits for it is
        // returned, so the tests act on the stored model.
        agenda.loadSession(1, 11, id).blockingGet();
        return (AgendaSessionDomainModel) agenda.observeSession(id).blockingFirst();
    }

    private Object select(AgendaSessionDomainModel session, boolean selected) {
        // blockingGet returns the use case's result, which the tests expect to be true, and throws
        // if the selection fails.
        return selection.execute(new AgendaSessionSelectionParams(selected, 1, 11, session)).blockingGet();
    }

    private List<Integer> mySessionIds() {
        List<Integer> ids = new ArrayList<>();
        // Reads the schedule stored locally for event 1. The ids are sorted so the comparisons do
        // not depend on the order the database returns them in.
        for (Object session : (List<?>) agenda.getMySessionsFromDB(1).blockingGet()) {
            ids.add(((AgendaSessionDomainModel) session).id);
        }
        Collections.sort(ids);
        return ids;
    }

    private Throwable selectionError(AgendaSessionDomainModel session) {
        try {
            select(session, true);
        } catch (RuntimeException e) {
            // Unwraps the cause when blockingGet wrapped a checked exception; otherwise the thrown
            // exception itself is returned.
            return e.getCause() != null ? e.getCause() : e;
        }
        // Reached only when the selection succeeded, which every caller treats as a failure.
        throw new AssertionError("the selection went through");
    }

    @Test
    public void leavingAndAttendingASessionWithoutTicketsChangesMyScheduleHereAndOnTheServer() {
        // The server schedule is loaded first, so 502 is in the local schedule before it is
        // removed.
        agenda.loadMySchedule(1).blockingGet();
        AgendaSessionDomainModel workshop = loadedSession(502);

        assertEquals(true, select(workshop, false));
        // Unselecting removes only 502 locally, while 501 and 503 stay until the next reload.
        assertEquals(List.of(501, 503), mySessionIds());
        agenda.loadMySchedule(1).blockingGet();
        // Reloading replaces the local schedule with the server's, which now holds 501 alone.
        assertEquals(List.of(501), mySessionIds());

        select(workshop, true);
        agenda.loadMySchedule(1).blockingGet();
        // Selecting 502 again restores it on the server, and the reload brings back 503 with it.
        assertEquals(List.of(501, 502, 503), mySessionIds());
    }

    @Test
    public void choosingASessionWithTicketsBuysItsTicketAndUnchoosingItGivesTheTicketBack() {
        AgendaSessionDomainModel keynote = loadedSession(501);

        // Selecting session 501 returns true, adds it to the local schedule and stores the bought
        // ticket, whose name is read from the room table.
        assertEquals(true, select(keynote, true));
        assertEquals(List.of(501), mySessionIds());
        assertEquals("Front row", db.getAgendaRoomDao().observeAll().blockingFirst().get(0).ticketName);

        select(keynote, false);
        // Unselecting gives the ticket back, which empties both the schedule and the stored
        // tickets.
        assertEquals(List.of(), mySessionIds());
        assertTrue(db.getAgendaRoomDao().observeAll().blockingFirst().isEmpty());
    }

    @Test
    public void theSessionRatingFormGetsTheUsersStoredAnswersOfThatSessionOnly() {
        AgendaBrileTiaStorage ratings = new AgendaBrileTiaStorage(db, restApi,
                db.getSessionBookmarkDao(), db.getSessionTicketDao());
        storeSession(501, "Opening keynote");
        storeSession(502, "Workshop");
        // Only session 501's answers are fetched and stored, so session 502 has none.
        ratings.loadMyRatingForSession(new BrileTiaRequest(1, 11, 501)).blockingGet();
        GetAgendaBrileTiaUseCase useCase = new GetAgendaBrileTiaUseCase(facade, ratings);

        // The answers map is keyed by question id, and the answer for 72 carries the open-question
        // text.
        Map<?, ?> answers = (Map<?, ?>) useCase.execute(new GetAgendaSessionRatingParams(501)).blockingGet();
        assertEquals(Set.of(71, 72), answers.keySet());
        assertEquals("Clear and lively.", ((AgendaBrileTiaResponseDB) answers.get(72)).openQuestionResponse);
        // A session with no stored answers yields an empty map rather than an error.
        assertTrue(((Map<?, ?>) useCase.execute(new GetAgendaSessionRatingParams(502)).blockingGet()).isEmpty());
    }

    @Test
    public void aSpeakerProfileIsLoadedStoredAndReadBack() {
        // The speaker load reads the current event from preferences;
        // aSpeakerLoadNeedsACurrentEvent shows that it fails without one.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        SpeakersStorage speakers = new SpeakersStorage(db.getEventSessionMapperDao(), db.getEventSessionDao(),
                restApi, db);

        SpeakerDomainModel speaker = (SpeakerDomainModel) new LoadSpeakerUseCase(speakers, facade, preferences)
                .execute(new SpeakerRequest(22, "851")).blockingGet();

        assertEquals("Jan Wisniewski Keynote speaker", speaker.getFirstName() + " " + speaker.getLastName() + " " + speaker.getPosition());
        assertTrue(speaker.getVip());
        assertEquals(true, speaker.showContactDetails);
        // Reading the row by speaker id shows that the load also wrote the speaker to the
        // database.
        assertEquals("Jan", db.getEventSessionMapperDao().getSpeakerWithDetails("851").speakerDB.firstName);
    }

    @Test
    public void aTicketThatCannotBeBookedAnyMoreIsAnInvalidSessionAndNothingIsBought() {
        loadedSession(501);
        // The earlier load has to run first so the row exists to update. With ticket 602 at zero
        // left, the selection fails.
        execSQL("UPDATE session_tickets SET ticketsLeft = 0 WHERE session_ticket_id = 602");

        // The session is read again, so the model carries the changed ticket count.
        Throwable error = selectionError((AgendaSessionDomainModel) agenda.observeSession(501).blockingFirst());

        assertTrue(String.valueOf(error), error instanceof IllegalStateException);
        // The failed selection stored no ticket.
        assertTrue(db.getAgendaRoomDao().observeAll().blockingFirst().isEmpty());
    }

    @Test
    public void aSignedOutUserChangesNoSchedule() {
        AgendaSessionDomainModel workshop = loadedSession(502);
        // Authorization is cleared after the load, so only the selection runs signed out.
        preferences.clearAuthorization();

        Throwable error = selectionError(workshop);

        assertTrue(String.valueOf(error), error instanceof RestApiException.NotAuthenticatedException);
        // No attendance was stored for event 1.
        assertTrue(((List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet()).isEmpty());
    }

    @Test
    public void aSpeakerLoadNeedsACurrentEvent() {
        SpeakersStorage speakers = new SpeakersStorage(db.getEventSessionMapperDao(), db.getEventSessionDao(),
                restApi, db);
        try {
            // Without a saved current event, the use case fails with this unchecked exception,
            // which blockingGet throws as it is.
            new LoadSpeakerUseCase(speakers, facade, preferences).execute(new SpeakerRequest(22, "851")).blockingGet();
            fail("loaded without a current event");
        } catch (IllegalStateException expected) {
            assertEquals("No current event", expected.getMessage());
        }
    }
}
