package agenda;

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaRoomDao: the agenda_session_ticket_reservations rows (the user's agenda
 * session tickets). Its queries are added with the callers that use them.
 */
public abstract class AgendaRoomDao {

    /** Every stored agenda session ticket reservation, again after each change of the table. */
    public abstract Observable<List<AgendaSessionTicketReservationDB>> observeAll();

    /** Inserts the reservations (INSERT OR IGNORE). */
    public abstract void insertAll(List<AgendaSessionTicketReservationDB> reservations);

    /** Deletes every stored reservation. */
    public abstract void deleteAll();
}
