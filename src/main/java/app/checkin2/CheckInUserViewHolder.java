/*
 * Holds one check-in list row and switches it between a checked-in look and a not-checked-in look.
 * setCheckedState first records the flag in isChecked. It then restyles the row's state button and
 * shows or hides the print-badge button, so the stored flag and the visible state change together.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensionsKt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.button.MaterialButton;
import com.quaderel.instytutwolnosci.R;

public final class CheckInUserViewHolder extends RecyclerView.ViewHolder {

    public static final int stability;

    /**
     * Last value passed to setCheckedState; false until the first call.
     */
    public boolean isChecked;

    static {
        stability = 0;
    }

    /**
     * Both buttons are looked up again on each call, so the row layout must contain both ids.
     */
    public final void setCheckedState(boolean checked) {
        this.isChecked = checked;
        View view = this.itemView;
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.item_user_check_in_state_icon_image_view);
        if (checked) {
            materialButton.setIconResource(R.drawable.icon_accept);
            materialButton.setIconTintResource(R.color.snackbar_green_background_color);
        } else {
            materialButton.setIconResource(R.drawable.icon_add_2);
            materialButton.setIconTintResource(R.color.snackbar_grey_background_color);
        }
        MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.item_check_in_user_print_badge_button);
        // The print-badge button is visible only while the row is checked in;
        // checkNotNullExpressionValue throws if the layout did not supply the button.
        if (checked) {
            Intrinsics.checkNotNullExpressionValue(materialButton2, "setCheckedState$lambda$16$lambda$15");
            ViewExtensionsKt.show(materialButton2);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(materialButton2, "setCheckedState$lambda$16$lambda$15");
        ViewExtensionsKt.hide(materialButton2);
    }

    public CheckInUserViewHolder(View itemView) {
        super(itemView);
    }
}
