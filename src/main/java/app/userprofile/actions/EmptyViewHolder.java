/*
 * Bare ViewHolder with no fields of its own; ComponentListAdapter binds rows through its itemView.
 */
package app.userprofile.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public static final int EMPTY_VIEW_TYPE = 0;

    protected EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
