/*
 * Dialog button handler that closes the dialog and then navigates up from the edit-profile
 * fragment, leaving that screen.
 */
package be;

import android.content.DialogInterface;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class EditProfileDismissListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileDismissListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = EditProfileFragment.DEFAULT_INDEX;
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        // The dialog is dismissed before navigateUp, so it closes before the fragment's navigation
        // controller pops the screen.
        dialogInterface.dismiss();
        NavHostFragment.findNavController(editProfileFragment).navigateUp();
    }
}
