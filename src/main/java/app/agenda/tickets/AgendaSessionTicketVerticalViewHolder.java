/*
 * Plain RecyclerView holder for one vertical ticket row; the adapter reaches every child view
 * through itemView.
 */
package app.agenda.tickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AgendaSessionTicketVerticalViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    protected AgendaSessionTicketVerticalViewHolder() {
        super(null);
    }

    public AgendaSessionTicketVerticalViewHolder(View itemView) {
        super(itemView);
    }
}
