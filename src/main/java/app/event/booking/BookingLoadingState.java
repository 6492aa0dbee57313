/*
 * One shared instance, posted to booking state after a notified successful result.
 */
package app.event.booking;

public final class BookingLoadingState extends ProfileListener {
    public static final BookingLoadingState instance = new BookingLoadingState();
}
