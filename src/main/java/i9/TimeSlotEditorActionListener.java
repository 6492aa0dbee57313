/*
 * Handles the keyboard action key in the booking time field. When the action id is 4 and the
 * current slot holds non-null data, it runs the fragment's one-time first-pick step if that is
 * still pending, hides the keyboard and reports the action as handled. In every other case it
 * returns false and changes nothing.
 */
package i9;

import extensions.ViewExtensionsKt;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import resource.Resource;

public final class TimeSlotEditorActionListener implements TextView.OnEditorActionListener {

    public final BookingReservationFragment fragment;
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public TimeSlotEditorActionListener(BookingReservationFragment bookingReservationFragment, MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.fragment = bookingReservationFragment;
        this.autoCompleteTextView = materialAutoCompleteTextView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int stability = BookingReservationFragment.stability;
        BookingReservationFragment bookingReservationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
        // Reads the view model's current slot; a null LiveData value and a Resource with null data
        // both count as no slot.
        Resource resource = (Resource) bookingReservationFragment.getViewModel().getCurrentlySelectedSlot().getValue();
        if (actionId != 4) {
            resource = null;
        }
        if (resource == null || resource.data == null) {
            return false;
        }
        // Uses the same guard as the kind-0 branch of BookingItemClickListener, so the hint is
        // turned off and onFirstTimeSlotChosen is called only once per fragment.
        if (!bookingReservationFragment.isTimeSlotChosen) {
            bookingReservationFragment.isTimeSlotChosen = true;
            bookingReservationFragment.showTimeSlotHint.set(false);
            bookingReservationFragment.onFirstTimeSlotChosen();
        }
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.autoCompleteTextView;
        Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView, "setupListeners$lambda$36$lambda$35$lambda$34");
        ViewExtensionsKt.hideKeyboard(materialAutoCompleteTextView);
        return true;
    }
}
