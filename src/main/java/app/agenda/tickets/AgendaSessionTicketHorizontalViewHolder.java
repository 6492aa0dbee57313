/*
 * Plain RecyclerView holder for one horizontal ticket row; the adapter reaches every child view
 * through itemView.
 */
package app.agenda.tickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AgendaSessionTicketHorizontalViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    protected AgendaSessionTicketHorizontalViewHolder() {
        super(null);
    }

    public AgendaSessionTicketHorizontalViewHolder(View itemView) {
        super(itemView);
    }
}
