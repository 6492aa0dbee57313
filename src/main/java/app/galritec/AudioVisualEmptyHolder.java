package app.galritec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no fields of its own; super receives the item view.
 */
public final class AudioVisualEmptyHolder extends RecyclerView.ViewHolder {
    protected AudioVisualEmptyHolder(View itemView) {
        super(itemView);
    }
}
