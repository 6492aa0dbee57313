/*
 * Handles a pick from a dropdown list for one of two owner types, with the owner's type fixed by
 * kind. Kind 0 treats the owner as the booking fragment: it selects the time slot at the picked
 * position, runs the first-pick step once, and hides the keyboard. Any other kind hands the field
 * and the position to a ChooseFilterGroupView2.
 */
package i9;

import extensions.ViewExtensionsKt;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public final class BookingItemClickListener implements AdapterView.OnItemClickListener {

    // Selects which of the shared item click bodies runs.
    public final int kind;
    /**
     * Cast according to kind when a click arrives, so an owner of the wrong type throws
     * ClassCastException at that point.
     */
    public final Object owner;
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public BookingItemClickListener(Object obj, MaterialAutoCompleteTextView materialAutoCompleteTextView, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.autoCompleteTextView = materialAutoCompleteTextView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.autoCompleteTextView;
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                BookingReservationFragment bookingReservationFragment = (BookingReservationFragment) obj;
                int stability = BookingReservationFragment.stability;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                bookingReservationFragment.getViewModel().selectTimeSlotOnPosition(position);
                // isTimeSlotChosen guards a one-time step: the first pick sets it, turns off the
                // time-slot hint and calls onFirstTimeSlotChosen, and later picks skip all three.
                // TimeSlotEditorActionListener uses the same guard, so the step runs once
                // whichever way the slot is chosen.
                if (!bookingReservationFragment.isTimeSlotChosen) {
                    bookingReservationFragment.isTimeSlotChosen = true;
                    bookingReservationFragment.showTimeSlotHint.set(false);
                    bookingReservationFragment.onFirstTimeSlotChosen();
                }
                Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView, "setupListeners$lambda$36$lambda$28");
                ViewExtensionsKt.hideKeyboard(materialAutoCompleteTextView);
                return;
            default:
                ((ChooseFilterGroupView2) obj).onItemSelected(materialAutoCompleteTextView, position);
                return;
        }
    }
}
