package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import bookingdata.ObserveBookingsUseCase;
import bookingrequests.CancelReservationBody;
import bookingrequests.CreateReservationBody;
import bookingsettings.GetBookingSettingsUseCase;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.domain.booking.model.BookingReservationDomainModel;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.booking.model.BookingSlotDomainModel;
import com.quaderel.domain.booking.usecase.CreateReservationUseCase;
import com.quaderel.domain.booking.usecase.GetAvailableSlotsUseCase;
import com.quaderel.domain.booking.usecase.GetReservationsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import queries.ReservationQuery;
import reminder.ReservationReminderManager;

/** J31: the booking tabs and a reservation, through the booking use cases: slots, book, my bookings, cancel. */
@RunWith(RobolectricTestRunner.class)
public class BookingUseCasesTest extends PeopleTestSupport {

    private static final ReservationQuery QUERY = new ReservationQuery(1, 14);

    private BookingStorage booking;
    private ReservationReminderManager reminders;

    @Before
    public void bookingInTheCurrentEvent() {
        storeEvent(1);
        storeComponent(14, 1, "booking");
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        booking = new BookingStorage(db, restApi, restApi, db.getActivityDao());
        reminders = new ReservationReminderManager(RuntimeEnvironment.getApplication());
    }

    private AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    private List<BookingReservationDomainModel> tab(boolean accepted) {
        return new ObserveBookingsUseCase(booking, facade).execute(QUERY, accepted).blockingFirst();
    }

    @Test
    public void bookingAFreeSlotListsItWithItsReminderAndCancellingMovesItToTheOtherTab() {
        assertTrue(new GetReservationsUseCase(booking, reminders, new GetCurrentEventUseCase(facade, preferences, null), facade)
                .execute(14).blockingGet());
        assertEquals(801, tab(true).get(0).id);

        List<BookingSlotDomainModel> slots = new GetAvailableSlotsUseCase(booking, facade).execute(QUERY).blockingGet();
        assertEquals(2, slots.size());
        BookingSlotDomainModel eleven = slots.get(0);
        CreateReservationUseCase reservations = new CreateReservationUseCase(booking, reminders, facade);
        BookingReservationDomainModel booked = reservations.execute(
                new CreateReservationBody(1, 14, eleven.bookingSessionId, eleven.timeStart, eleven.timeEnd)).blockingGet();
        assertEquals(BookingReservationStatusDomainModel.Accepted.INSTANCE, booked.status);
        assertEquals(2, tab(true).size());
        int alarmsBefore = shadowOf(alarms()).getScheduledAlarms().size();
        assertTrue(alarmsBefore >= 1);

        assertTrue(reservations.cancel(new CancelReservationBody(1, 14, booked.bookingSessionId, booked.id)).blockingGet());
        assertEquals(1, tab(true).size());
        assertEquals(BookingReservationStatusDomainModel.Canceled.INSTANCE, tab(false).get(0).status);
        assertEquals(alarmsBefore - 1, shadowOf(alarms()).getScheduledAlarms().size());
        assertEquals("canceled", backend.bookingOrderStatus(booked.id));
    }

    @Test
    public void aSlotBookedAlreadyIsRefusedAndTheOnboardingShowsOnlyOnTheFirstVisit() {
        BookingSlotDomainModel slot = new GetAvailableSlotsUseCase(booking, facade).execute(QUERY).blockingGet().get(0);
        CreateReservationUseCase reservations = new CreateReservationUseCase(booking, reminders, facade);
        CreateReservationBody body = new CreateReservationBody(1, 14, slot.bookingSessionId, slot.timeStart, slot.timeEnd);
        reservations.execute(body).blockingGet();
        RestApiException error = errorOf(reservations.execute(body));
        assertEquals("booking.slot_not_available", ((RestApiException.RequestException) error).getRestErrors().get(0).code);

        GetBookingSettingsUseCase settings = new GetBookingSettingsUseCase(preferences, facade);
        assertTrue(settings.shouldShowOnboarding(14).blockingGet());
        assertEquals(false, settings.shouldShowOnboarding(14).blockingGet());
    }
}
