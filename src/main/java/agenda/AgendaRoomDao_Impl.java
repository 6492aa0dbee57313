/*
 * Implements the ticket-reservation DAO on Room. Writes go through the session insertion adapter
 * or a shared DELETE statement, each in its own transaction, which endTransaction rolls back if
 * setTransactionSuccessful was not reached. observeAll wraps a SELECT in an RxRoom Observable that
 * reruns the query and emits a fresh list when agenda_session_ticket_reservations changes. Each
 * row becomes an object through readReservation, which builds the nested event, session with its
 * place, and badge. readEvent and readBadge are public statics so other DAOs with the same
 * embedded columns can reuse them.
 */
package agenda;

import static product.PartnerQueryCallable.allNull;
import static product.PartnerQueryCallable.integer;
import static product.PartnerQueryCallable.longValue;
import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checkin4.TicketBadgeDataDB;
import app.db.model.AttachmentDB;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import event.EventDB2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AgendaRoomDao_Impl extends AgendaRoomDao {
    /** INSERT OR IGNORE INTO agenda_session_ticket_reservations (kind 4 of the session adapter). */
    public final SessionInsertionAdapter reservationInsertAdapter;

    /**
     * Acquired and released around each deleteAll call, so the compiled statement is reused.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public AgendaRoomDao_Impl(RoomDatabase database) {
        super(database);
        this.reservationInsertAdapter = new SessionInsertionAdapter(this, database, 4);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM agenda_session_ticket_reservations";
            }
        };
    }

    @Override
    public Observable<List<AgendaSessionTicketReservationDB>> observeAll() {
        // Has no bind arguments; the same query object serves every rerun of call() and is
        // released only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        // false means the query runs outside a transaction; only writes to the listed table make
        // RxRoom run call() again.
        return RxRoom.createObservable(this.database, false, new String[] {"agenda_session_ticket_reservations"}, new Callable<List<AgendaSessionTicketReservationDB>>() {
            @Override
            public List<AgendaSessionTicketReservationDB> call() {
                // No copy into an in-memory cursor and no cancellation signal.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table gives an empty list, not null.
                    final List<AgendaSessionTicketReservationDB> result = new ArrayList<AgendaSessionTicketReservationDB>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readReservation(cursor));
                    }
                    return result;
                } finally {
                    // Closed in finally so an exception while reading a row does not leak the
                    // cursor.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insert(AgendaSessionTicketReservationDB reservation) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.reservationInsertAdapter.insert(reservation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<AgendaSessionTicketReservationDB> reservations) {
        this.database.assertNotSuspendingTransaction();
        // One transaction for the whole list, so either every row is written (ignored conflicts
        // aside) or none is.
        this.database.beginTransaction();
        try {
            this.reservationInsertAdapter.insert(reservations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Handed back after endTransaction even on failure, freeing the shared statement for
            // the next call.
            this.deleteAllStatement.release(statement);
        }
    }

    /** One row, read by column name; session, its place, the logo and the badge are null when all their columns are. */
    static AgendaSessionTicketReservationDB readReservation(Cursor cursor) {
        // The event is always built, unlike the session and the badge, which may be null.
        EventDB2 event = readEvent(cursor);
        SessionDB2 session = null;
        // The session's own columns and its place's columns are checked together, so a session is
        // built if any one of them is non-null. The place inside it is checked separately, so a
        // session can carry a null place.
        if (!allNull(cursor, "session_id", "session_agendaComponentId", "session_eventId", "session_name", "session_startTimestamp", "session_endTimestamp", "session_place_id", "session_place_value", "session_place_hex", "session_place_eventId", "session_place_order")) {
            PlaceDB place = null;
            if (!allNull(cursor, "session_place_id", "session_place_value", "session_place_hex", "session_place_eventId", "session_place_order")) {
                place = new PlaceDB(integer(cursor, "session_place_id"), string(cursor, "session_place_value"), string(cursor, "session_place_hex"), integer(cursor, "session_place_eventId"), integer(cursor, "session_place_order"));
            }
            session = new SessionDB2(integer(cursor, "session_id"), integer(cursor, "session_agendaComponentId"), integer(cursor, "session_eventId"), string(cursor, "session_name"), longValue(cursor, "session_startTimestamp"), longValue(cursor, "session_endTimestamp"), place);
        }
        TicketBadgeDataDB badge = readBadge(cursor);
        return new AgendaSessionTicketReservationDB(integer(cursor, "agenda_session_ticket_reservation_id"), string(cursor, "ticketName"), string(cursor, "reservationToken"), event, session, badge);
    }

    /** The embedded event_* columns of a ticket reservation row (also read by NewsDao_Impl). */
    public static EventDB2 readEvent(Cursor cursor) {
        AttachmentDB logo = null;
        if (!allNull(cursor, "event_logo_id", "event_logo_fileUrl", "event_logo_thumbnail200Url", "event_logo_thumbnail750Url", "event_logo_contentType", "event_logo_height", "event_logo_width", "event_logo_size")) {
            // event_logo_size is read without the helpers, via getColumnIndexOrThrow, so a cursor
            // lacking that column throws IllegalArgumentException.
            logo = new AttachmentDB(integer(cursor, "event_logo_id"), string(cursor, "event_logo_fileUrl"), string(cursor, "event_logo_thumbnail200Url"), string(cursor, "event_logo_thumbnail750Url"), string(cursor, "event_logo_contentType"), integer(cursor, "event_logo_height"), integer(cursor, "event_logo_width"), cursor.getDouble(cursor.getColumnIndexOrThrow("event_logo_size")));
        }
        // The flag is stored as an integer: 0 reads as false and any other value, e.g. 1, as true.
        return new EventDB2(integer(cursor, "event_id"), integer(cursor, "event_appId"), string(cursor, "event_title"), string(cursor, "event_placeAddress"), string(cursor, "event_startDate"), string(cursor, "event_endDate"), string(cursor, "event_timezone"), integer(cursor, "event_entranceWithTicket") != 0, logo);
    }

    /** The embedded badge_data_* columns of a ticket reservation row, null when all are (also read by NewsDao_Impl). */
    public static TicketBadgeDataDB readBadge(Cursor cursor) {
        // Null only when all five badge columns are null; a row with just badge_data_company set
        // still gets a badge.
        if (allNull(cursor, "badge_data_id", "badge_data_firstName", "badge_data_lastName", "badge_data_position", "badge_data_company")) {
            return null;
        }
        return new TicketBadgeDataDB(integer(cursor, "badge_data_id"), string(cursor, "badge_data_firstName"), string(cursor, "badge_data_lastName"), string(cursor, "badge_data_position"), string(cursor, "badge_data_company"));
    }

}
