/*
 * A photo gallery row that holds a list of audio-visual models, with equality, hash and text based
 * on that list.
 */
package app.galritec;

import android.support.v4.media.SharedHelpers;


import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryItem extends AudioVisualListItem {
    public final List<AudioVisualDomainModel> jalveTec;

    public PhotoGalleryItem(List<AudioVisualDomainModel> jalveTec) {
        // Row kind 1 marks a gallery entry, alongside kind 0 for files.
        super(1);
        Intrinsics.checkNotNullParameter(jalveTec, "jalveTec");
        this.jalveTec = jalveTec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoGalleryItem)) {
            return false;
        }
        PhotoGalleryItem other = (PhotoGalleryItem) o;
        // List equality compares elements in order, so the same models in a different order make
        // two rows unequal.
        if (!Intrinsics.areEqual(jalveTec, other.jalveTec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the List hashCode contract, so equal lists give equal hashes.
        return jalveTec.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("PhotoGallery(jalveTec="), jalveTec, ')');
    }
}
