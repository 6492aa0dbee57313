/*
 * Opens the suggestion dropdown of a material auto-complete field when the field is clicked, so
 * the options can be browsed without typing. The kind value chosen at construction selects a
 * branch. Every branch, including the default for unlisted values, makes the same showDropDown
 * call, so kind has no effect on behaviour.
 */
package i9;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public final class AutoCompleteClickListener implements View.OnClickListener {

    // Selects which of the shared click bodies runs.
    public final int kind;
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public AutoCompleteClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView, int kind) {
        this.kind = kind;
        this.autoCompleteTextView = materialAutoCompleteTextView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The field is fixed at construction, so the clicked view passed in is never read.
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        switch (kind) {
            case 0:
                int stability = BookingReservationFragment.stability;
                autoCompleteTextView.showDropDown();
                return;
            case 1:
                int stability2 = BookingReservationFragment.stability;
                autoCompleteTextView.showDropDown();
                return;
            case 2:
                int stability3 = BookingReservationFragment.stability;
                autoCompleteTextView.showDropDown();
                return;
            default:
                autoCompleteTextView.showDropDown();
                return;
        }
    }
}
