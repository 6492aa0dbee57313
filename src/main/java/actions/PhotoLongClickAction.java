package actions;

import android.view.View;

import elroro.PrivaRioHostCallbacks;
import privario.PrivaRioDomainModel;

/** A photo held in the photo booth's list (kind 1, PrivaRioAdapter): the host offers its actions; the hold is consumed. */
public final class PhotoLongClickAction implements View.OnLongClickListener {
    public final int kind;
    public final PrivaRioHostCallbacks hostCallbacks;
    public final PrivaRioDomainModel photo;

    public PhotoLongClickAction(int kind, PrivaRioHostCallbacks hostCallbacks, PrivaRioDomainModel photo) {
        this.kind = kind;
        this.hostCallbacks = hostCallbacks;
        this.photo = photo;
    }

    @Override
    public boolean onLongClick(View view) {
        hostCallbacks.onPhotoLongClick(photo);
        return true;
    }
}
