/*
 * Checks that the my-schedule list merges the sessions of the server schedule with the user's
 * booking reservations. MyScheduleUseCase loads the schedule for the current event, and
 * MyScheduleSessionUseCase emits the merged list for event 1. All storages share one in-memory
 * database, so what the schedule load and the booking sync write is what the list reads.
 * Cancelling the reservation through CreateReservationUseCase removes it from the list, and the
 * load fails when no current event is saved.
 */
package com.quaderel.domain.agenda.myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import agendasession.AgendaSessionDomainModel;

import bookingrequests.BookingSyncBody;
import bookingrequests.CancelReservationBody;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleSessionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleUseCase;
import com.quaderel.domain.booking.model.BookingReservationDomainModel;
import com.quaderel.domain.booking.usecase.CreateReservationUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reminder.AgendaSessionReminderManager;
import reminder.ReservationReminderManager;

/**
 * J14 (my schedule: sessions, accepted meetings, bookings) through the use cases MyScheduleViewModel
 * calls (it waits for the inbox part's GetInboxThreadIfExistsUseCase), over the agenda, business
 * matching and booking storages, an in-memory RoomDB and the backend stand-in, signed in as Anna:
 * her server schedule holds sessions 501 and 502 (with 503, nested in 502), and she holds booking order 801
 * (component 14).
 */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BookingStorage booking;
    private MyScheduleUseCase load;
    private MyScheduleSessionUseCase schedule;

    @Before
    public void start() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeAgendaOfEvent1();
        // Component 14 of event 1 is the one whose reservations are synced below.
        storeComponent(14, 1, "booking");
        AgendaStorage agenda = agendaStorage();
        EventsStorage events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
        PelraVanStorage pelraVan = new PelraVanStorage(db, db.getPelraVanFilterGroupComponentJoinDao(), db.getPelraVanFilterGroupDao(),
                db.getPelraVanFilterTagDao(), db.getMeetingAttendeeDao(), db.getMeetingRoomDao(), db.getAgendaComponentDao(),
                db.getAgendaItemDao(), db.getAgendaNoteDao(), null, restApi, preferences);
        // The booking storage is shared by the list use case and the cancel in the test, so a
        // cancel shows up in the next list.
        booking = new BookingStorage(db, restApi, restApi, db.getActivityDao());
        load = new MyScheduleUseCase(agenda, new GetCurrentEventUseCase(facade, preferences, events),
                new AgendaSessionReminderManager(RuntimeEnvironment.getApplication(), preferences), facade);
        schedule = new MyScheduleSessionUseCase(facade, preferences, agenda, pelraVan, booking);
    }

    @After
    public void stop() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private List<String> shown() {
        List<String> entries = new ArrayList<>();
        // Takes the first list emitted. Any entry that is not a session is cast to a reservation,
        // so an entry of another type would throw ClassCastException.
        for (Object entry : schedule.execute(1).blockingFirst()) {
            entries.add(entry instanceof AgendaSessionDomainModel ? "session " + ((AgendaSessionDomainModel) entry).id
                    : "booking " + ((BookingReservationDomainModel) entry).id);
        }
        return entries;
    }

    @Test
    public void theSessionsOfTheServerScheduleAndTheAcceptedBookingsMakeMySchedule() {
        // The load reads the current event from preferences, so the event is saved first.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        // Before anything is loaded, the list is empty.
        assertEquals(List.of(), shown());

        // Loading the schedule returns true and stores its sessions locally.
        assertTrue(load.execute().blockingGet());
        booking.loadReservations(new BookingSyncBody(1, 14)).blockingGet();
        // The sessions come before the reservation in the emitted list.
        assertEquals(List.of("session 501", "session 502", "session 503", "booking 801"), shown());

        // Index 3 is the reservation, the fourth entry checked above. Its session id and id are
        // what the cancel needs.
        BookingReservationDomainModel order = (BookingReservationDomainModel) schedule.execute(1).blockingFirst().get(3);
        new CreateReservationUseCase(booking, new ReservationReminderManager(RuntimeEnvironment.getApplication()), facade)
                .cancel(new CancelReservationBody(1, 14, order.bookingSessionId, order.id)).blockingGet();
        // After the cancel, only the three sessions remain.
        assertEquals(List.of("session 501", "session 502", "session 503"), shown());
    }

    /**
     * No current event is saved in this test, so the load throws IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void withoutACurrentEventThereIsNoScheduleToLoad() {
        load.execute().blockingGet();
    }
}
