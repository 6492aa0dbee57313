package ticket;

/**
 * Room DAO of RoomDB.ticketDao. Its queries are added with the callers that use them.
 */
public abstract class TicketDao {
}
