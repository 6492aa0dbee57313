package app.galritec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no fields of its own; super receives a null item view.
 */
public final class AudioVisualEmptyHolder extends RecyclerView.ViewHolder {
    protected AudioVisualEmptyHolder() {
        super(null);
    }
}
