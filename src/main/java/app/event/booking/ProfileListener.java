package app.event.booking;

/**
 * Base of the booking screen states (BookingLoadingState, BookingErrorState, ReservationsLoadedState).
 */
public abstract class ProfileListener {
}
