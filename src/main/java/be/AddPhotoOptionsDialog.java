package be;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quaderel.instytutwolnosci.R;

/**
 * The avatar's options on the edit-profile screen, one row each (AddPhotoOptionClickListener):
 * option 0 and 1 hand the choice to the listener's onPhotoRemoved(null) and onCameraSelected, any
 * other its onGallerySelected; the edit-profile screen takes them as take a picture, pick one
 * from the gallery and remove the avatar.
 */
public final class AddPhotoOptionsDialog extends DialogFragment {

    /** Read by AddPhotoOptionClickListener to load the class; no meaning of its own. */
    public static final int INIT_MARKER = 0;

    public AddPhotoOptionsListener listener;

    /** False when there is no avatar to remove: its row is hidden. */
    public boolean showRemoveOption = true;

    public AddPhotoOptionsDialog() {
    }

    public AddPhotoOptionsDialog(AddPhotoOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Shown again after a configuration change, the dialog answers the screen that hosts it.
        if (listener == null && getParentFragment() instanceof AddPhotoOptionsListener) {
            listener = (AddPhotoOptionsListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_photo_options, container, false);
        view.findViewById(R.id.add_photo_take_picture).setOnClickListener(new AddPhotoOptionClickListener(this, 0));
        view.findViewById(R.id.add_photo_from_gallery).setOnClickListener(new AddPhotoOptionClickListener(this, 1));
        view.findViewById(R.id.add_photo_remove).setOnClickListener(new AddPhotoOptionClickListener(this, 2));
        view.findViewById(R.id.add_photo_remove).setVisibility(showRemoveOption ? View.VISIBLE : View.GONE);
        return view;
    }
}
