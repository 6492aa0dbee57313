/*
 * Callback through which a selected booking reservation item is reported.
 */
package app.booking;

import reservation.BookingReservationItem;

public interface BookingItemCallback {

    void onItemSelected(BookingReservationItem item);
}
