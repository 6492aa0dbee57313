package app.ui.tickets;

import androidx.recyclerview.widget.p3_2;

import ticketitems.TicketItemBinding;

public final class TicketViewHolder extends p3_2 {
    public TicketItemBinding binding;

    /**
     * Null is passed upward, and binding stays null until it is assigned.
     */
    protected TicketViewHolder() {
        super(null);
    }
}
