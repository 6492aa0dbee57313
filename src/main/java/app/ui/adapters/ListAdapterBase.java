package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class ListAdapterBase extends RecyclerView.ViewHolder {
    /**
     * Always passes null to the parent constructor.
     */
    protected ListAdapterBase() {
        super(null);
    }
}
