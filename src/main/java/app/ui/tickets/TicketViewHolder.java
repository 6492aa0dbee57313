package app.ui.tickets;

import androidx.recyclerview.widget.RecyclerView;

import ticketitems.TicketItemBinding;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public TicketItemBinding binding;

    /**
     * Null is passed upward, and binding stays null until it is assigned.
     */
    protected TicketViewHolder() {
        super(null);
    }
}
