package agenda;

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaRoomDao: the agenda_session_ticket_reservations rows (the user's agenda
 * session tickets). Its queries are added with the callers that use them.
 */
public abstract class AgendaRoomDao {
    public final RoomDatabase database;

    /**
     * DELETE FROM agenda_session_ticket_reservations WHERE session_id = ?: drops the reservation of a
     * session whose ticket was given back (bind the session id, run it in a transaction).
     */
    public final SharedSQLiteStatement sessionUpdateStatement;

    protected AgendaRoomDao(RoomDatabase database) {
        this.database = database;
        this.sessionUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM agenda_session_ticket_reservations WHERE session_id = ?";
            }
        };
    }

    /** Inserts the reservation (INSERT OR IGNORE). */
    public abstract void insert(AgendaSessionTicketReservationDB reservation);

    /** Every stored agenda session ticket reservation, again after each change of the table. */
    public abstract Observable<List<AgendaSessionTicketReservationDB>> observeAll();

    /** Inserts the reservations (INSERT OR IGNORE). */
    public abstract void insertAll(List<AgendaSessionTicketReservationDB> reservations);

    /** Deletes every stored reservation. */
    public abstract void deleteAll();
}
