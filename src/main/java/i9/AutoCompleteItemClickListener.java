/*
 * Handles a pick from one of the booking form's auto-complete lists. It tells the fragment's view
 * model which position was chosen and then moves focus to the next field. Kind 0 selects a room
 * and moves to the time field, kind 1 selects a filter and moves to the building field, and any
 * other kind selects a building and moves to the room field. Together they walk the form in the
 * order filter, building, room, time.
 */
package i9;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {

    // Selects which of the shared item click bodies runs.
    public final int kind;
    public final BookingReservationFragment fragment;

    public AutoCompleteItemClickListener(BookingReservationFragment bookingReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingReservationFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        BookingReservationFragment bookingReservationFragment = this.fragment;
        // Only the position is used; parent, view and id are ignored. Each branch checks that the
        // fragment is non-null before calling into it.
        switch (kind) {
            case 0:
                int stability = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                bookingReservationFragment.getViewModel().selectRoomOnPosition(position);
                bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_time_autocomplete));
                return;
            case 1:
                int stability2 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                bookingReservationFragment.getViewModel().selectFilterOnPosition(position);
                bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_building_autocomplete));
                return;
            default:
                int stability3 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                bookingReservationFragment.getViewModel().selectBuildingOnPosition(position);
                bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_room_autocomplete));
                return;
        }
    }
}
