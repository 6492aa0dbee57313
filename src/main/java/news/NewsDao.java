package news;

import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.newsDao: the event_ticket_reservations rows (the user's event tickets; SocialDaoProvider 12, which AppComponent hands to the ticket storage). Its queries are added with the callers that use them.
 */
public abstract class NewsDao {

    /**
     * Every stored event ticket reservation with its add-ons, again whenever
     * event_ticket_reservations or event_addons change.
     */
    public abstract Observable<List<ticketdb.EventTicketReservationDB>> observeAll();

    /** Inserts the rows (INSERT OR IGNORE). */
    public abstract void insertAll(List<EventTicketReservationDB> items);

    /** Deletes every stored row of event_ticket_reservations. */
    public abstract void deleteAll();
}
