/*
 * Callbacks for the add-photo choices: camera, gallery, or removal of the current photo.
 */
package be;

import android.net.Uri;

public interface AddPhotoOptionsListener {
    void onCameraSelected();

    void onGallerySelected();

    void onPhotoRemoved(Uri uri);
}
