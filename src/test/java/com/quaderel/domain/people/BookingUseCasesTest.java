/*
 * Tests the booking tabs for event 1 and component 14 through BookingViewModel, over
 * BookingStorage and the booking use cases. The viewModel helper builds each view model with fresh
 * use cases on the shared storage and reminder manager, then sets it up for one tab. The first
 * test lists an accepted reservation, books a free slot, checks that a reminder alarm was added,
 * and cancels the booking so it moves to the pending tab and its alarm goes. The second test books
 * one slot twice to get the server's refusal, and checks that the onboarding is shown only on its
 * first query.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import app.event.booking.BookingLoadingState;
import bookingdata.ObserveBookingsUseCase;
import bookingdata.SyncBookingsUseCase;
import bookingstate.BookingSuccess;
import com.quaderel.app.ui.event.booking.BookingFragmentType;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import reservation.BookingReservationItem;
import bookingrequests.CreateReservationBody;
import bookingsettings.GetBookingSettingsUseCase;
import com.quaderel.data.storage.booking.BookingStorage;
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

/** J31: the booking tabs through BookingViewModel over the booking use cases and storage: slots, book, my bookings, cancel. */
@RunWith(RobolectricTestRunner.class)
public class BookingUseCasesTest extends PeopleTestSupport {

    /**
     * Event 1 and component 14, matching the component stored before each test.
     */
    private static final ReservationQuery QUERY = new ReservationQuery(1, 14);

    private BookingStorage booking;
    private ReservationReminderManager reminders;

    @Before
    public void bookingInTheCurrentEvent() {
        storeEvent(1);
        storeComponent(14, 1, "booking");
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        // restApi fills two of the constructor's slots.
        booking = new BookingStorage(db, restApi, restApi, db.getActivityDao());
        // Reminders are scheduled with the application's AlarmManager, which alarms() reads back.
        reminders = new ReservationReminderManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Robolectric's shadow of this service lists the scheduled alarms, which the test counts.
     */
    private AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void bookingAFreeSlotListsItWithItsReminderAndCancellingMovesItToThePendingTab() {
        BookingViewModel accepted = viewModel(BookingFragmentType.ACCEPTED);
        BookingViewModel pending = viewModel(BookingFragmentType.PENDING);
        accepted.loadReservations(true);
        // The state read right after loadReservations is the loading state.
        assertEquals(BookingLoadingState.instance, accepted.getStateLiveData().getValue());
        // The accepted tab already holds one reservation, 801, before anything is booked.
        List<BookingReservationItem> acceptedRows = valueOf(accepted.getReservationsLiveData());
        assertEquals(801, acceptedRows.get(0).reservation.id);

        List<BookingSlotDomainModel> slots = new GetAvailableSlotsUseCase(booking, facade).execute(QUERY).blockingGet();
        assertEquals(2, slots.size());
        // Books the first of the two free slots through the accepted tab's view model.
        accepted.createReservation(slots.get(0));
        assertEquals(BookingSuccess.INSTANCE, accepted.getStateLiveData().getValue());
        acceptedRows = accepted.getReservationsLiveData().getValue();
        assertEquals(2, acceptedRows.size());
        // The new booking comes second, after reservation 801.
        BookingReservationItem booked = acceptedRows.get(1);
        assertEquals(BookingReservationStatusDomainModel.Accepted.INSTANCE, booked.status);
        // Two alarms after booking and one after cancelling show that cancelling removes the
        // booked slot's reminder.
        assertEquals(2, shadowOf(alarms()).getScheduledAlarms().size());

        accepted.cancelReservation(booked);
        assertEquals(1, accepted.getReservationsLiveData().getValue().size());
        // The pending tab's view model reads the same storage, so the cancelled booking shows
        // there with Canceled status.
        assertEquals(BookingReservationStatusDomainModel.Canceled.INSTANCE, valueOf(pending.getReservationsLiveData()).get(0).status);
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());
        // The backend fixture confirms that the server also holds the order as canceled.
        assertEquals("canceled", backend.bookingOrderStatus(booked.reservation.id));
    }

    private BookingViewModel viewModel(BookingFragmentType type) {
        BookingViewModel viewModel = new BookingViewModel(RuntimeEnvironment.getApplication(), preferences,
                new GetBookingSettingsUseCase(preferences, facade),
                new GetReservationsUseCase(booking, reminders, new GetCurrentEventUseCase(facade, preferences, null), facade),
                new CreateReservationUseCase(booking, reminders, facade), new ObserveBookingsUseCase(booking, facade),
                new SyncBookingsUseCase(booking, facade));
        // setup ties the view model to the booking component and to one tab.
        viewModel.setup(component(), type);
        return viewModel;
    }

    /**
     * Matches the stored component: id 14, event 1, type booking.
     */
    private static ComponentDomainModel component() {
        return new ComponentDomainModel(14, 1, "Booking", "booking", 1.0, false, true, null, "comp-14",
                new ComponentIconDomainModel(4, "https://example.com/icons/booking.png"));
    }

    @Test
    public void aSlotBookedAlreadyIsRefusedAndTheOnboardingShowsOnlyOnTheFirstVisit() {
        BookingSlotDomainModel slot = new GetAvailableSlotsUseCase(booking, facade).execute(QUERY).blockingGet().get(0);
        CreateReservationUseCase reservations = new CreateReservationUseCase(booking, reminders, facade);
        CreateReservationBody body = new CreateReservationBody(1, 14, slot.bookingSessionId, slot.timeStart, slot.timeEnd);
        // The first booking of the slot succeeds, so the identical second request is refused.
        reservations.execute(body).blockingGet();
        RestApiException error = errorOf(reservations.execute(body));
        // The refusal is a RequestException whose first REST error names the slot as no longer
        // available.
        assertEquals("booking.slot_not_available", ((RestApiException.RequestException) error).getRestErrors().get(0).code);

        GetBookingSettingsUseCase settings = new GetBookingSettingsUseCase(preferences, facade);
        // The first query returns true and the next returns false, so the onboarding shows only on
        // the first visit.
        assertTrue(settings.shouldShowOnboarding(14).blockingGet());
        assertEquals(false, settings.shouldShowOnboarding(14).blockingGet());
    }
}
