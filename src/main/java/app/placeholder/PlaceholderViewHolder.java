package app.placeholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder with no item view of its own; it only has the protected constructor below.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    /**
     * Passes null as the item view, which RecyclerView.ViewHolder rejects with
     * IllegalArgumentException.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
