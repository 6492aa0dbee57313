package ticketitems;

/**
 * The views of a ticket row as TicketViewHolder holds them; the holder only keeps the reference
 * (nothing reads a view of it yet).
 */
public final class TicketItemBinding {
}
