/*
 * A list row holder that keeps only its view and binds no data.
 */
package money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    protected PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

}
