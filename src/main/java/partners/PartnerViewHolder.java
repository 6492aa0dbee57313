/*
 * Holder for one partner row; it stores only the row view, and all filling happens from outside
 * through itemView.
 */
package partners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PartnerViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;

    static {
        viewType = 0;
    }

    protected PartnerViewHolder() {
        super(null);
    }

    public PartnerViewHolder(View itemView) {
        super(itemView);
    }

}
