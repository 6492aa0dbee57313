/*
 * Handles taps on the add-photo dialog's choices. The option index fixed at construction picks
 * which AddPhotoOptionsListener callback runs, and the dialog is then dismissed. Each branch reads
 * the listener from the dialog at click time, so the listener must be set before any option is
 * tapped.
 */
package be;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddPhotoOptionClickListener implements View.OnClickListener {
    /**
     * 0 removes the photo, 1 picks the camera, and any other value picks the gallery.
     */
    public final int option;
    public final AddPhotoOptionsDialog dialog;

    public AddPhotoOptionClickListener(AddPhotoOptionsDialog addPhotoOptionsDialog, int option) {
        this.option = option;
        this.dialog = addPhotoOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                int marker = AddPhotoOptionsDialog.INIT_MARKER;
                AddPhotoOptionsDialog addPhotoOptionsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(addPhotoOptionsDialog, "this$0");
                AddPhotoOptionsListener addPhotoOptionsListener = addPhotoOptionsDialog.listener;
                // A null listener raises Kotlin's uninitialized-property exception, so the throw
                // null after it is never reached.
                if (addPhotoOptionsListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                // Removal passes no Uri, so onPhotoRemoved receives null here.
                addPhotoOptionsListener.onPhotoRemoved(null);
                // The dialog is dismissed only after the callback returns, so the callback runs
                // while the dialog is still showing.
                addPhotoOptionsDialog.dismiss();
                return;
            case 1:
                int marker2 = AddPhotoOptionsDialog.INIT_MARKER;
                AddPhotoOptionsDialog addPhotoOptionsDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(addPhotoOptionsDialog2, "this$0");
                AddPhotoOptionsListener addPhotoOptionsListener2 = addPhotoOptionsDialog2.listener;
                if (addPhotoOptionsListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                addPhotoOptionsListener2.onCameraSelected();
                addPhotoOptionsDialog2.dismiss();
                return;
            // Any index other than 0 or 1 ends up here, so an out-of-range option acts as the
            // gallery choice.
            default:
                int marker3 = AddPhotoOptionsDialog.INIT_MARKER;
                AddPhotoOptionsDialog addPhotoOptionsDialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(addPhotoOptionsDialog3, "this$0");
                AddPhotoOptionsListener addPhotoOptionsListener3 = addPhotoOptionsDialog3.listener;
                if (addPhotoOptionsListener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                addPhotoOptionsListener3.onGallerySelected();
                addPhotoOptionsDialog3.dismiss();
                return;
        }
    }
}
