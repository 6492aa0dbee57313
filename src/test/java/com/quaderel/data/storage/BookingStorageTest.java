/*
 * Exercises BookingStorage against a seeded BackendStandIn with a signed-in session and an
 * in-memory Room database holding event 1. Setup signs in, saves the tokens, builds one
 * RestApiManager, stores the event through StoredEvent, then hands the database, the manager and
 * the activity DAO to BookingStorage. Tests compare the reminder changes loadReservations returns,
 * the reservation lists the observe methods emit, and the server's free slots before and after
 * booking and cancelling.
 */
package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;
import api.RestAuthApi;
import app.rest.EventApi;
import auth.LoginData;
import booking.BookingDay;
import booking.BookingFilter;
import booking.BookingPlace;
import bookingrequests.BookingSyncBody;
import bookingrequests.CancelReservationBody;
import bookingrequests.CreateReservationBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.domain.booking.model.BookingReservationDomainModel;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.booking.model.BookingSlotDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import java.util.Arrays;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import queries.ReservationQuery;
import reminder.ReservationReminderCancel;
import reminder.ReservationReminderUpdate;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J31 and its part of J47: booking slots, book and cancel, and the user's reservations kept in step with the server's. */
@RunWith(RobolectricTestRunner.class)
public class BookingStorageTest {

    /**
     * The booking component of event 1 under test; QUERY pairs event 1 with it and scopes every
     * slot lookup and observed reservation list.
     */
    private static final int BOOKING_COMPONENT = 14;
    private static final ReservationQuery QUERY = new ReservationQuery(1, BOOKING_COMPONENT);

    /**
     * Reseeded per test, so a booking made in one test does not take a slot in another.
     */
    private BackendStandIn backend;
    private MockWebServer server;
    private RoomDB db;
    private BookingStorage booking;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        // Tokens are saved before any call below that needs a session.
        storage.saveTokens(session.token, session.refreshToken);
        RestApiManager api = new RestApiManager(retrofit.create(EventApi.class), storage);
        // In-memory, so each test starts with no stored rows; main-thread queries are allowed
        // because the tests read the DAO streams blockingly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
        // Event 1 is stored before any reservation rows are written.
        StoredEvent.store(db, api, 1);
        // The same RestApiManager fills both service parameters.
        booking = new BookingStorage(db, api, api, db.getActivityDao());
    }

    @After
    public void stop() throws Exception {
        db.close();
        server.shutdown();
    }

    /**
     * Reservation row of session 61 with fixed times, day, filter and place; only the id,
     * component and status vary between rows.
     */
    private static BookingReservationDB stored(int id, int componentId, BookingReservationStatusDomainModel status) {
        return new BookingReservationDB(id, componentId, 61, status, 1L, 2L, new BookingDay(101, "2027-03-01"),
                new BookingFilter(5, "Meeting room"), new BookingPlace(41, "Building A", "Room 1"));
    }

    @SuppressWarnings("unchecked")
    private static List<BookingReservationDomainModel> reservations(io.reactivex.Observable<?> observable) {
        // Takes the first list the stream emits, that is, the rows stored at that moment.
        return (List<BookingReservationDomainModel>) observable.blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private List<BookingSlotDomainModel> freeSlots() {
        return (List<BookingSlotDomainModel>) booking.getAvailableSessionSlots(QUERY).blockingGet();
    }

    /**
     * Casts the cause, or the exception itself, straight to RestApiException; any other error
     * makes the cast throw and fails the test.
     */
    private static RestApiException errorOf(io.reactivex.Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            return (RestApiException) (e.getCause() != null ? e.getCause() : e);
        }
        fail("the call succeeded");
        return null;
    }

    @Test
    public void loadReplacesStoredReservationsWithTheServersAndReportsTheReminderChanges() {
        // Stored before: 799, which the server no longer has, 801 still pending here but accepted there,
        // and 700 of another component of the event, which this sync leaves alone.
        db.getActivityDao().saveReservations(Arrays.asList(stored(799, BOOKING_COMPONENT, BookingReservationStatusDomainModel.Accepted.INSTANCE),
                stored(801, BOOKING_COMPONENT, BookingReservationStatusDomainModel.Pending.INSTANCE),
                stored(700, 11, BookingReservationStatusDomainModel.Accepted.INSTANCE)));

        // Syncs the booking component; the result lists reminder changes, here one cancel for the
        // row the server dropped followed by one update for the row whose status changed.
        List<?> reminders = (List<?>) booking.loadReservations(new BookingSyncBody(1, BOOKING_COMPONENT)).blockingGet();

        assertEquals(2, reminders.size());
        assertEquals(new ReservationReminderCancel(799), reminders.get(0));
        BookingReservationDomainModel accepted = ((ReservationReminderUpdate) reminders.get(1)).reservation;
        assertEquals(801, accepted.id);
        assertEquals("Building A", accepted.place.buildingName);
        // 801 is now the only accepted reservation of the booking component.
        assertEquals(Arrays.asList(accepted), reservations(booking.observeAcceptedReservations(QUERY)));
        List<BookingReservationDomainModel> ofEvent = reservations(booking.observeAcceptedReservationsFromEvent(QUERY));
        // Across the whole event, 700 of the other component stays beside 801, in ascending id
        // order.
        assertEquals(Arrays.asList(700, 801), Arrays.asList(ofEvent.get(0).id, ofEvent.get(1).id));
        // 801 left the pending list when it became accepted.
        assertTrue(reservations(booking.observePendingReservations(QUERY)).isEmpty());
    }

    @Test
    public void aBookedSlotIsStoredAndItsCancelFreesItAgain() {
        // 10:00 of session 61 is Anna's order 801: the free ones are 11:00 of 61 and 14:00 of 62.
        List<BookingSlotDomainModel> slots = freeSlots();
        assertEquals(2, slots.size());
        // The second free slot is the one in session 62; its times are reused to book it.
        BookingSlotDomainModel studio = slots.get(1);
        assertEquals(62, studio.bookingSessionId);

        BookingReservationDomainModel booked = (BookingReservationDomainModel) booking.createReservation(
                new CreateReservationBody(1, BOOKING_COMPONENT, 62, studio.timeStart, studio.timeEnd)).blockingGet();
        // Session 62 requires acceptance, so the order waits.
        assertEquals(BookingReservationStatusDomainModel.Pending.INSTANCE, booked.status);
        assertEquals(Arrays.asList(booked), reservations(booking.observePendingReservations(QUERY)));
        // The booked slot no longer appears among the free ones.
        assertEquals(1, freeSlots().size());

        // Cancel names the component, the session and the id the server gave the order.
        assertEquals(Boolean.TRUE, booking.cancelReservation(new CancelReservationBody(1, BOOKING_COMPONENT, 62, booked.id)).blockingGet());

        assertEquals("canceled", backend.bookingOrderStatus(booked.id));
        List<BookingReservationDomainModel> pending = reservations(booking.observePendingReservations(QUERY));
        // The row stays in the pending list with its status set to Canceled instead of being
        // removed.
        assertEquals(BookingReservationStatusDomainModel.Canceled.INSTANCE, pending.get(0).status);
        // Back to two free slots once the order is cancelled.
        assertEquals(2, freeSlots().size());
    }

    @Test
    public void aTakenSlotIsRefusedAndNothingIsStored() {
        // This slot of session 61 is already taken.
        RestApiException error = errorOf(booking.createReservation(new CreateReservationBody(1, BOOKING_COMPONENT, 61,
                "2027-03-01T10:00:00+01:00", "2027-03-01T11:00:00+01:00")));

        assertEquals("booking.slot_not_available", ((RestApiException.RequestException) error).getRestErrors().get(0).code);
        // Nothing was loaded in this test, so both lists being empty shows the refused booking
        // wrote no row.
        assertTrue(reservations(booking.observePendingReservations(QUERY)).isEmpty());
        assertTrue(reservations(booking.observeAcceptedReservations(QUERY)).isEmpty());
    }
}
