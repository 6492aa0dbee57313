package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListAdapterBase extends RecyclerView.ViewHolder {
    /**
     * Passes the item view to the parent constructor.
     */
    protected ListAdapterBase(View itemView) {
        super(itemView);
    }
}
