/*
 * Holds one inflated photo row for PrivaRioAdapter and adds no behavior of its own.
 */
package elroro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrivaRioViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;

    protected PrivaRioViewHolder(View view) {
        super(view);
    }
}
