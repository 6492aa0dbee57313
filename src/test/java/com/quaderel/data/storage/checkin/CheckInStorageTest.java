/*
 * Tests CheckInStorage wired the way the app wires it. Each test gets a seeded backend on
 * MockWebServer, a real email login whose tokens are saved into StorageRepositoryImpl, AppClient's
 * Retrofit built over that storage, and a fresh in-memory Room database. Event ticket pages
 * replace the local rows on page 1 and add to them on later pages, while agenda tickets are paged
 * per session. A check-in or check-out updates both the server and the stored row, and a refused
 * check-in writes nothing. Reads take the first emission of observeEventTickets or
 * observeAgendaTickets.
 */
package com.quaderel.data.storage.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;

import api.RestAuthApi;
import app.checkin4.TicketBadgeDataDB;
import app.domain.ticket.BadgeSortDomainBody;
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody;
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody;
import app.domain.ticket.TicketReservationDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import checkinbody.AgendaTicketsPageDomainBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pagination.PageInfo;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/**
 * J21 (admin check-in lists: page, check in and out) and the check-in part of J47 (a page from the
 * server replaces the stale local rows), through CheckInStorage as AppComponent builds it, against
 * the backend stand-in (event 1: 44 event ticket reservations, 41 of session 501; 40 a page).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInStorageTest {

    /**
     * Holds the seeded server state and answers direct queries such as isCheckedIn, so server and
     * local rows can be compared.
     */
    private BackendStandIn backend;
    private MockWebServer server;
    private RoomDB database;
    private CheckInStorage checkIn;

    @Before
    public void start() throws Exception {
        // Seeded again for each test, so a check-in in one test is not seen in another.
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        // Logging in through the auth API gives the token pair that is saved below.
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        // Stores the login's tokens in the same storage passed to AppClient.retrofit and to
        // RestApiManager below.
        storage.saveTokens(session.token, session.refreshToken);
        // allowMainThreadQueries lets the DAO calls and blocking reads run on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
        checkIn = new CheckInStorage(database, new RestApiManager(retrofit.create(EventApi.class), storage),
                database.getCheckInEventTicketDao(), database.getCheckInAgendaTicketDao(), database.getExhibitorContactDao());
    }

    @After
    public void stop() throws Exception {
        // Each test built its own database and server, so both are closed here before the next
        // start.
        database.close();
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private List<CheckInEventTicketDomainModel> eventTickets() {
        return (List<CheckInEventTicketDomainModel>) checkIn.observeEventTickets().blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private List<CheckInAgendaTicketDomainModel> agendaTickets() {
        return (List<CheckInAgendaTicketDomainModel>) checkIn.observeAgendaTickets().blockingFirst();
    }

    /**
     * Finds a ticket of either model type by uuid, or returns null when none matches; an element
     * of any other type fails the cast.
     */
    private static <T> T byUuid(List<T> tickets, String uuid) {
        for (T t : tickets) {
            String id = t instanceof CheckInEventTicketDomainModel ? ((CheckInEventTicketDomainModel) t).getUuid()
                    : ((CheckInAgendaTicketDomainModel) t).getUuid();
            if (id.equals(uuid)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Builds a check-in user whose email and QR code are derived from the id; for id u-gone the QR
     * code is QR-u-gone.
     */
    private static CheckInUserDB user(String id, String firstName) {
        return new CheckInUserDB(id, firstName, "Old", null, null, id + "@example.com", "QR-" + id, null, new ArrayList<>());
    }

    @Test
    public void theFirstEventTicketsPageReplacesStaleRowsAndTheNextPageAddsToIt() {
        // A stale user and ticket 9999 the server does not return; loading page 1 must remove
        // both.
        database.getExhibitorContactDao().insertAll(Collections.singletonList(user("u-gone", "Gone")));
        database.getCheckInEventTicketDao().upsertAll(Collections.singletonList(new CheckInEventTicketDB(
                9999, "ETR-GONE", new TicketBadgeDataDB(9999, "Gone", "Away", null, null), false, "Standard", new ArrayList<>(), "u-gone")));

        // PageInfo(1, true) means page 1 with more to come: 40 of the 44 reservations.
        assertEquals(new PageInfo(1, true), checkIn.loadEventTicketsPage(new BadgeSortDomainBody(1, 1)).blockingGet());
        List<CheckInEventTicketDomainModel> first = eventTickets();
        assertEquals(40, first.size());
        assertNull(byUuid(first, "ETR-GONE"));

        // Page 2 adds the remaining 4 and reports no further page, for 44 rows in all.
        assertEquals(new PageInfo(2, false), checkIn.loadEventTicketsPage(new BadgeSortDomainBody(1, 2)).blockingGet());
        List<CheckInEventTicketDomainModel> all = eventTickets();
        assertEquals(44, all.size());
        // Sorted by badge last name, case-insensitively: the guests' numbers first.
        assertEquals("01", all.get(0).getBadgeData().getLastName());
        assertTrue(byUuid(all, "ETR-G-01").getCheckedIn());
        CheckInEventTicketDomainModel anna = byUuid(all, "ETR-ANNA-1");
        assertEquals("Lunch", anna.getAddons().get(0).getName());
        assertEquals("u-anna", anna.getUser().getId());
    }

    @Test
    public void aSessionTicketChecksInThenOutAndTheLocalRowFollowsTheServer() {
        // Page 1 of session 501 holds 40 of its 41 reservations.
        assertEquals(new PageInfo(1, true), checkIn.loadAgendaTicketsPage(new AgendaTicketsPageDomainBody(1, 11, 501, 1)).blockingGet());
        assertFalse(byUuid(agendaTickets(), "ASR-G-02").getCheckedIn());

        CheckInAgendaTicketDomainModel in = (CheckInAgendaTicketDomainModel) checkIn.checkInAgendaTicket(
                new CheckInAgendaSessionTicketDomainBody(1, 11, 501, 3002, "ASR-G-02")).blockingGet();
        assertTrue(in.getCheckedIn());
        // After the check-in, the server and the local row agree.
        assertTrue(backend.isCheckedIn("ASR-G-02"));
        assertTrue(byUuid(agendaTickets(), "ASR-G-02").getCheckedIn());

        CheckInAgendaTicketDomainModel out = (CheckInAgendaTicketDomainModel) checkIn.checkOutAgendaTicket(
                new CheckOutAgendaSessionTicketDomainBody(1, 11, 501, "ASR-G-02")).blockingGet();
        assertFalse(out.getCheckedIn());
        assertFalse(backend.isCheckedIn("ASR-G-02"));
        assertFalse(byUuid(agendaTickets(), "ASR-G-02").getCheckedIn());
        // Checking in and out updates the row in place, so the page still has 40 rows.
        assertEquals(40, agendaTickets().size());
    }

    @Test
    public void anEventCheckInStoresTheUserWithoutDroppingTheUsersOtherTickets() {
        // A user and one of that user's agenda tickets, already stored before the event check-in.
        database.getExhibitorContactDao().insertAll(Collections.singletonList(user("u-anna", "Anna")));
        database.getCheckInAgendaTicketDao().upsertAll(Collections.singletonList(
                new CheckInAgendaTicketDB(3100, "ASR-ANNA", null, false, "Workshop", "u-anna")));

        CheckInEventTicketDomainModel in = (CheckInEventTicketDomainModel) checkIn.checkInEventTicketWithReservationToken(
                new TicketReservationDomainBody(1, 1001, "ETR-ANNA-1")).blockingGet();

        assertTrue(in.getCheckedIn());
        assertTrue(byUuid(eventTickets(), "ETR-ANNA-1").getCheckedIn());
        // Storing the user from the event check-in keeps the agenda ticket that was stored for
        // that user earlier.
        assertEquals("u-anna", byUuid(agendaTickets(), "ASR-ANNA").getUser().getId());
    }

    @Test
    public void aRefusedCheckInChangesNoLocalRow() {
        try {
            // ETR-G-01 is already checked in on the server, so this second check-in is refused.
            checkIn.checkInEventTicketWithReservationToken(new TicketReservationDomainBody(1, 2001, "ETR-G-01")).blockingGet();
            fail("checked in twice");
        } catch (RuntimeException e) {
            // The error may arrive wrapped or bare, so the cause is taken when present.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(cause instanceof RestApiException.RequestException);
        }
        // No page was loaded, so an empty list shows the refused request wrote no row.
        assertTrue(eventTickets().isEmpty());
    }
}
