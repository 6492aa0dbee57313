package photooptions;

import android.view.View;

import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;

/** The photo options popup's buttons: action 0 downloads the photo through the gallery, 1 cancels; both close the popup. */
public final class AudioVisualClickListener implements View.OnClickListener {
    public final AudioVisualPhotoOptionsPopup popup;
    public final int action;

    public AudioVisualClickListener(AudioVisualPhotoOptionsPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            popup.photoGallery.onDownloadClick(popup.audioVisual);
        }
        popup.dismiss();
    }
}
