/*
 * Handles clicks on dialogs from the settings screens, with the action picked by classId: ids 0
 * and 1 dismiss the dialog, and any other id only reads a field. Each branch reads a static field
 * of a settings fragment class and discards the value.
 */
package settings;

import android.content.DialogInterface;

import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog actions this listener performs.
    public final int classId;

    public SettingsDialogClickListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.classId) {
            case 0: {
                // Static read that makes sure the fragment class is initialized.
                int initMarker = SettingsFragment.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                // Same pattern as case 0, using the edit-profile fragment's field before
                // dismissing.
                int defaultIndex = EditProfileFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            // Unlike ids 0 and 1, this branch makes no dismiss call.
            default: {
                int defaultIndex = EditProfileFragment.DEFAULT_INDEX;
                return;
            }
        }
    }
}
