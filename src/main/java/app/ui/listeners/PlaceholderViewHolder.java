/*
 * Holds an item view for RecyclerView and binds no data to it.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(android.view.View itemView) {
        super(itemView);
    }
}
