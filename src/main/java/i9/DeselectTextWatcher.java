/*
 * Clears a booking selection in the view model whenever text is being removed from the matching
 * field, so shortening a chosen entry drops the choice. Kind 0 clears the filter, kind 1 the
 * building, kind 2 the room, and any other kind the time slot. Only beforeTextChanged acts; the
 * other two callbacks are empty.
 */
package i9;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;

public final class DeselectTextWatcher implements TextWatcher {

    // Selects which selection is cleared when text is removed.
    public final int kind;
    public final BookingReservationFragment fragment;

    public DeselectTextWatcher(BookingReservationFragment bookingReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingReservationFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
        BookingReservationFragment bookingReservationFragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // count characters are about to be replaced by after new ones, so count > after
                // means the text is getting shorter. Example: deleting one character gives count 1
                // and after 0, which clears the choice; typing one gives count 0 and after 1,
                // which keeps it; replacing 3 characters with 3 also keeps it.
                if (count > after) {
                    int stability = BookingReservationFragment.stability;
                    bookingReservationFragment.getViewModel().deselectFilter();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                if (count > after) {
                    int stability2 = BookingReservationFragment.stability;
                    bookingReservationFragment.getViewModel().deselectBuilding();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                if (count > after) {
                    int stability3 = BookingReservationFragment.stability;
                    bookingReservationFragment.getViewModel().deselectRoom();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Same test written the other way round: count <= after returns without clearing.
                if (count <= after) {
                    return;
                }
                int stability4 = BookingReservationFragment.stability;
                bookingReservationFragment.getViewModel().deselectTimeSlot();
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
