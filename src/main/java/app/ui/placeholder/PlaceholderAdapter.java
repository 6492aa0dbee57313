/*
 * Bare RecyclerView view holder that only wraps its item view. Its static view type constant is
 * zero.
 */
package app.ui.placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PlaceholderAdapter extends ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    protected PlaceholderAdapter(View itemView) {
        super(itemView);
    }
}
