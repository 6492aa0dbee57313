package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passes null as the only superclass argument. The constructor is protected, so only
     * subclasses and package code create it.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
