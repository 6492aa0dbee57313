/*
 * Routes two buttons of the booking reservation screen to the fragment. Kind 0 asks the view model
 * to load available slots, and any other kind starts the reservation through onReserveClicked.
 * Both paths first check that the fragment is non-null.
 */
package i9;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;

public final class BookingReservationClickListener implements View.OnClickListener {

    // Selects which of the shared click bodies runs.
    public final int kind;
    public final BookingReservationFragment fragment;

    public BookingReservationClickListener(BookingReservationFragment bookingReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingReservationFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BookingReservationFragment bookingReservationFragment = this.fragment;
        switch (kind) {
            case 0:
                int stability = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                // The listener returns as soon as the load is requested; it reads no result
                // itself.
                bookingReservationFragment.getViewModel().loadAvailableSlots();
                return;
            default:
                int stability2 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                bookingReservationFragment.onReserveClicked();
                return;
        }
    }
}
