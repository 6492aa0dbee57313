/*
 * Check-in list row whose checked flag drives its state icon and whether a print badge button is
 * visible. ActionClickListener mode 0 also reads the flag to build its toggle request.
 */
package app.checkin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaderel.instytutwolnosci.R;

import extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only setCheckedState keeps this in step with the icon; writing the field directly leaves the
     * row's visuals unchanged.
     */
    public boolean checked;

    public final void setCheckedState(boolean checked) {
        this.checked = checked;
        View itemView = this.itemView;
        MaterialButton b = itemView.findViewById(R.id.item_user_check_in_state_icon_image_view);
        // Both branches set the icon and the tint, so a reused row never keeps the other state's
        // look.
        if (checked) {
            b.setIconResource(R.drawable.icon_accept);
            b.setIconTintResource(R.color.snackbar_green_background_color);
        } else {
            b.setIconResource(R.drawable.icon_add_2);
            b.setIconTintResource(R.color.snackbar_grey_background_color);
        }
        // The print badge button is only offered once the user is checked in
        MaterialButton printBadgeButton = itemView.findViewById(R.id.item_check_in_user_print_badge_button);
        if (checked) {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton, "setCheckedState$lambda$16$lambda$15");
            ViewExtensionsKt.show(printBadgeButton);
        } else {
            Intrinsics.checkNotNullExpressionValue(printBadgeButton, "setCheckedState$lambda$16$lambda$15");
            ViewExtensionsKt.hide(printBadgeButton);
        }
    }

    public CheckInViewHolder(View itemView) {
        super(itemView);
    }
}
