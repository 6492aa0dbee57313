/*
 * Tests the schedule, attendance and ticket paths of AgendaStorage on the in-memory Room database.
 * Leaving or attending a session is saved locally first and changes the schedule at once;
 * sendSessionsAttendances later pushes the queued changes, and only a send the server accepts
 * empties the queue. A session load replaces the stored session and its attachments, and buying or
 * returning a ticket adds the session to the schedule or takes it out. Every schedule check reads
 * getMySessionsFromDB and sorts the ids, so query order is never asserted.
 */
package com.quaderel.data.storage.agenda;

import com.quaderel.data.storage.StorageTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agendasession.AgendaSessionDomainModel;

import attendance.SessionAttendanceChange;
import attendance.SessionAttendancesArgument;

import com.quaderel.domain.exceptions.RestApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tickets.BuySessionTicketDomainBody;
import tickets.SessionDomainBody;

/**
 * J47 (agenda), J14, J15 and the session-ticket writes of J20: AgendaStorage over an in-memory RoomDB and the backend stand-in, signed
 * in as Anna (her schedule on the server: sessions 501 and 502 of event 1; 502 holds 503).
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaStorageTest extends StorageTestSupport {

    private AgendaStorage agenda;

    @Before
    public void start() throws Exception {
        storeAgendaOfEvent1();
        agenda = agendaStorage();
    }

    /** A session of component 11 the server no longer has, stored and in my schedule. */
    private void storeStaleSession() {
        storeSession(599, "Cancelled talk");
        // This my_sessions row puts 599 in the local schedule without the server knowing it, so a
        // later schedule load must drop it.
        execSQL("INSERT INTO my_sessions (sessionId) VALUES (599)");
    }

    /**
     * Collects the session ids of event 1's schedule in ascending order.
     */
    private List<Integer> mySessionIds() {
        List<Integer> ids = new ArrayList<>();
        for (Object session : (List<?>) agenda.getMySessionsFromDB(1).blockingGet()) {
            ids.add(((AgendaSessionDomainModel) session).id);
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Records one attendance change for the signed-in user with a fixed timestamp; the local
     * schedule changes before anything is sent.
     */
    private void change(String action, int sessionId) {
        SessionAttendancesArgument argument = new SessionAttendancesArgument(action, "u-anna",
                List.of(new SessionAttendanceChange(sessionId, 1, "2027-02-01T10:00:00+01:00")));
        agenda.saveAttendancesAndChangeMyScheduleLocally(argument).blockingGet();
    }

    /**
     * Sends exactly what is queued for event 1 and returns the server's reply; a refused send
     * surfaces as a RuntimeException from blockingGet.
     */
    private Object sendAttendances() {
        List<?> stored = (List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet();
        return agenda.sendSessionsAttendances(1, stored).blockingGet();
    }

    @Test
    public void loadingMyScheduleReplacesTheStaleLocalScheduleWithTheServers() {
        storeStaleSession();

        assertEquals(true, agenda.loadMySchedule(1).blockingGet());

        // 503 is nested in 502 and comes with it
        assertEquals(List.of(501, 502, 503), mySessionIds());
    }

    @Test
    public void aLoadedSessionIsObservedWithItsNestedSessions() {
        agenda.loadSession(1, 11, 502).blockingGet();

        AgendaSessionDomainModel session = (AgendaSessionDomainModel) agenda.observeSession(502).blockingFirst();
        assertEquals("Workshop", session.title);
        assertEquals(1, session.nestedSessions.size());
        assertEquals(503, session.nestedSessions.get(0).id);
        assertEquals("Hall B", session.place.getValue());

        // An attachment the server no longer lists goes with the next load.
        execSQL("INSERT INTO session_attachments (session_attachment_id, agendaSessionId, name, fileUrl) VALUES (?, ?, ?, ?)",
                9001, 502, "Old slides", "https://example.com/old.pdf");
        // The second load replaces attachment rows, so row 9001 inserted between the two loads is
        // removed.
        agenda.loadSession(1, 11, 502).blockingGet();
        assertEquals(0, count("SELECT COUNT(*) FROM session_attachments WHERE agendaSessionId = ?", 502));
    }

    @Test
    public void leavingASessionChangesMyScheduleAtOnceAndTheServersOnceSent() {
        agenda.loadMySchedule(1).blockingGet();

        change(SessionAttendancesArgument.ACTION_LEAVE, 502);
        // Leaving 502 drops only 502 locally; 503 stays until the schedule is reloaded, and after
        // sending and reloading only 501 is left.
        assertEquals(List.of(501, 503), mySessionIds());

        sendAttendances();
        // A successful send clears the queued attendances of event 1.
        assertTrue(((List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet()).isEmpty());
        agenda.loadMySchedule(1).blockingGet();
        assertEquals(List.of(501), mySessionIds());
    }

    @Test
    public void aBoughtTicketPutsTheSessionInMyScheduleAndGivingItBackTakesItOut() {
        agenda.loadSession(1, 11, 501).blockingGet();

        agenda.buySessionTicket(new BuySessionTicketDomainBody(1, 11, 501, 601)).blockingGet();
        assertEquals(List.of(501), mySessionIds());
        // Buying also stores one row read through the agenda room DAO, and returning the ticket
        // removes it again.
        assertEquals(1, db.getAgendaRoomDao().observeAll().blockingFirst().size());

        agenda.deleteSessionTicket(new SessionDomainBody(1, 11, 501, 601)).blockingGet();
        assertEquals(List.of(), mySessionIds());
        assertTrue(db.getAgendaRoomDao().observeAll().blockingFirst().isEmpty());
    }

    @Test
    public void attendancesTheServerRefusesStayStoredToBeSentAgain() {
        storeStaleSession();
        change(SessionAttendancesArgument.ACTION_ATTEND, 599);

        try {
            sendAttendances();
            fail("the server took an unknown session");
        } catch (RuntimeException e) {
            // The server answers the unknown session 599 with not found, which reaches the test as
            // the cause of the RuntimeException.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof RestApiException.NotFoundException);
        }
        // The refused change stays queued, so a later send can retry it.
        assertEquals(1, ((List<?>) agenda.getSessionsAttendancesFromEvent(1).blockingGet()).size());
    }
}
