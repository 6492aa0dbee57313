package news;

import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import java.util.List;

/**
 * Room DAO of RoomDB.newsDao: the event_ticket_reservations rows (the user's event tickets; SocialDaoProvider 12, which AppComponent hands to the ticket storage). Its queries are added with the callers that use them.
 */
public abstract class NewsDao {

    /** Inserts the rows (INSERT OR IGNORE). */
    public abstract void insertAll(List<EventTicketReservationDB> items);

    /** Deletes every stored row of event_ticket_reservations. */
    public abstract void deleteAll();
}
