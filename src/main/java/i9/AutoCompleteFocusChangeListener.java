/*
 * Ties an auto-complete field's suggestion dropdown to its focus. Gaining focus opens the list,
 * and for kinds 0 to 3 losing focus closes it. Any other kind only opens the list on focus and
 * leaves an open list alone when focus leaves. The field is fixed at construction, so the view
 * passed to onFocusChange is not read.
 */
package i9;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public final class AutoCompleteFocusChangeListener implements View.OnFocusChangeListener {

    // Selects which of the shared focus bodies runs.
    public final int kind;
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public AutoCompleteFocusChangeListener(MaterialAutoCompleteTextView materialAutoCompleteTextView, int kind) {
        this.kind = kind;
        this.autoCompleteTextView = materialAutoCompleteTextView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        // Kinds 0, 1, 2 and 3 behave identically; only the default branch differs.
        switch (kind) {
            case 0:
                int stability = BookingReservationFragment.stability;
                if (hasFocus) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    autoCompleteTextView.dismissDropDown();
                    return;
                }
            case 1:
                int stability2 = BookingReservationFragment.stability;
                if (hasFocus) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    autoCompleteTextView.dismissDropDown();
                    return;
                }
            case 2:
                int stability3 = BookingReservationFragment.stability;
                if (hasFocus) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    autoCompleteTextView.dismissDropDown();
                    return;
                }
            case 3:
                int stability4 = BookingReservationFragment.stability;
                if (hasFocus) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    autoCompleteTextView.dismissDropDown();
                    return;
                }
            // Default path: losing focus does nothing here, so a dropdown opened by this listener
            // stays open after focus leaves.
            default:
                if (hasFocus) {
                    autoCompleteTextView.showDropDown();
                    return;
                }
                return;
        }
    }
}
