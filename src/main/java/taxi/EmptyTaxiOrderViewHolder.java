/*
 * Holds only the item view; the adapter looks up its children on each bind.
 */
package taxi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyTaxiOrderViewHolder extends RecyclerView.ViewHolder {

    protected EmptyTaxiOrderViewHolder(View view) {
        super(view);
    }
}
