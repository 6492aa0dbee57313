package ticket;

/**
 * Room DAO of RoomDB.ticketOrderDao. Its queries are added with the callers that use them.
 */
public abstract class TicketOrderDao {
}
