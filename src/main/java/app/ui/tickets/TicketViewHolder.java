package app.ui.tickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import addons.EventAddonsRecyclerAdapter;

import ticketitems.TicketItemBinding;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public TicketItemBinding binding;
    /** The row's addons list adapter (EventTicketAdapter sets a new one on each bind). */
    public EventAddonsRecyclerAdapter eventAddonsRecyclerAdapter;

    public TicketViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Null is passed upward, and binding stays null until it is assigned.
     */
    protected TicketViewHolder() {
        super(null);
    }
}
