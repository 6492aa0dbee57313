/*
 * Supplies one shared instance that ViewModelCallback posts for booking errors.
 */
package app.event.booking;

public final class BookingErrorState extends ProfileListener {
    public static final BookingErrorState instance = new BookingErrorState();
}
