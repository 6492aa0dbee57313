package ticket;

import java.util.List;

/**
 * Room DAO of RoomDB.ticketDao: the exhibitors table (ExhibitorDB rows) as ModeratorStorage uses it
 * (its exhibitor_moderators query runs through RoomQueryCallable kind 12). Other queries are added
 * with the callers that use them.
 */
public abstract class TicketDao {

    /** Inserts the exhibitors, ignoring those whose key is stored. */
    public abstract void insertAll(List exhibitors);

    /** Sets whether a stored exhibitor is sold out (null: unknown). */
    public abstract void updateSoldOut(int exhibitorId, Boolean soldOut);
}
