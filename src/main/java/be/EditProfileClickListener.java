/*
 * Click handler for the edit-profile screen. The mode fixed at construction decides the behaviour:
 * mode 0 builds an AddPhotoOptionsDialog wired back to the fragment and shows it, and other modes
 * open the details of the main view model's current event when one is set. Mode 0 calls
 * requireView, so the fragment must have a view when the click arrives.
 */
package be;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavOptions;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.Intrinsics;

import app.navigation2.EventDetailsDirections;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int mode) {
        this.mode = mode;
        this.fragment = editProfileFragment;
    }

    // mode 0 opens the add-photo options, any other mode opens the current event
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditProfileFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int marker = EditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A VISIBLE placeholder is taken to mean no avatar is set, while INVISIBLE or GONE
                // both count as an avatar being present.
                boolean placeholderVisible = ((TextView) fragment.requireView().findViewById(R.id.edit_avatar_placeholder)).getVisibility() == View.VISIBLE;
                AddPhotoOptionsDialog dialog = new AddPhotoOptionsDialog();
                // The fragment itself receives the camera, gallery and remove callbacks from the
                // dialog.
                dialog.listener = fragment;
                // without an avatar there is nothing to remove
                if (placeholderVisible) {
                    dialog.showRemoveOption = false;
                }
                // The add_photo_dialog_fragment tag identifies the dialog inside the parent
                // fragment manager.
                dialog.show(fragment.getParentFragmentManager(), "add_photo_dialog_fragment");
                return;
            }
            default: {
                int marker = EditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Number currentEvent = fragment.getMainViewModel().getCurrentEvent();
                // With no current event, the click does nothing.
                if (currentEvent != null) {
                    int eventId = currentEvent.intValue();
                    // launchSingleTop stops a second copy of the destination being stacked when it
                    // is already at the top of the back stack.
                    AppExtensionsKt.navigateFromFragment(fragment, new EventDetailsDirections(eventId, -1), null,
                            new NavOptions.Builder().setLaunchSingleTop(true).build());
                }
                return;
            }
        }
    }
}
