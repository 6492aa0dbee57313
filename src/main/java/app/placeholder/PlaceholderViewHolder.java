package app.placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder with no views of its own; it only has the protected constructor below.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    protected PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
