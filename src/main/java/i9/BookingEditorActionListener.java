/*
 * Reacts to the keyboard action key in the booking form's filter, building and room fields. When
 * the action id is 4 and the view model already holds a selection with data for that field, focus
 * moves on to the next field and the action counts as handled. Otherwise the method returns false
 * and focus stays put. Kind 0 checks the room selection and moves to time, kind 1 checks the
 * filter and moves to building, and any other kind checks the building and moves to room.
 */
package i9;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import resource.Resource;

public final class BookingEditorActionListener implements TextView.OnEditorActionListener {

    // Selects which of the shared editor action bodies runs.
    public final int kind;
    public final BookingReservationFragment fragment;

    public BookingEditorActionListener(BookingReservationFragment bookingReservationFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingReservationFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        BookingReservationFragment bookingReservationFragment = this.fragment;
        switch (kind) {
            case 0:
                int stability = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                // The LiveData value can be null when nothing has been posted yet; that case falls
                // through to return false.
                Resource resource = (Resource) bookingReservationFragment.getViewModel().getCurrentlySelectedRoomLiveData().getValue();
                Resource resource2 = null;
                // Any other action id discards the resource, so only action 4 can move focus.
                // Example: action 4 with a Resource whose data is non-null returns true, while
                // action 4 with null data, or action 6 with any data, returns false.
                if (actionId != 4) {
                    resource = null;
                }
                if (resource != null) {
                    // A Resource whose data is null counts as no selection, the same as having no
                    // Resource at all.
                    if (resource.data != null) {
                        resource2 = resource;
                    }
                    if (resource2 != null) {
                        bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_time_autocomplete));
                        return true;
                    }
                }
                // Returning false reports the action as not consumed, leaving the TextView's
                // default handling in place.
                return false;
            case 1:
                int stability2 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                Resource resource3 = (Resource) bookingReservationFragment.getViewModel().getCurrentlySelectedFilterLiveData().getValue();
                Resource resource4 = null;
                if (actionId != 4) {
                    resource3 = null;
                }
                if (resource3 != null) {
                    if (resource3.data != null) {
                        resource4 = resource3;
                    }
                    if (resource4 != null) {
                        bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_building_autocomplete));
                        return true;
                    }
                }
                return false;
            default:
                int stability3 = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                Resource resource5 = (Resource) bookingReservationFragment.getViewModel().getCurrentlySelectedBuildingLiveData().getValue();
                Resource resource6 = null;
                if (actionId != 4) {
                    resource5 = null;
                }
                if (resource5 != null) {
                    if (resource5.data != null) {
                        resource6 = resource5;
                    }
                    if (resource6 != null) {
                        bookingReservationFragment.focusAutoComplete((MaterialAutoCompleteTextView) bookingReservationFragment.findCachedViewById(R.id.booking_reservation_room_autocomplete));
                        return true;
                    }
                }
                return false;
        }
    }
}
