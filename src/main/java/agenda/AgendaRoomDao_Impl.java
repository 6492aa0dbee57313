package agenda;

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
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        return RxRoom.createObservable(this.database, false, new String[] {"agenda_session_ticket_reservations"}, new Callable<List<AgendaSessionTicketReservationDB>>() {
            @Override
            public List<AgendaSessionTicketReservationDB> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final List<AgendaSessionTicketReservationDB> result = new ArrayList<AgendaSessionTicketReservationDB>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readReservation(cursor));
                    }
                    return result;
                } finally {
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
            this.deleteAllStatement.release(statement);
        }
    }

    /** One row, read by column name; session, its place, the logo and the badge are null when all their columns are. */
    static AgendaSessionTicketReservationDB readReservation(Cursor cursor) {
        EventDB2 event = readEvent(cursor);
        SessionDB2 session = null;
        if (!allNull(cursor, "session_id", "session_agendaComponentId", "session_eventId", "session_name", "session_startTimestamp", "session_endTimestamp", "session_place_id", "session_place_value", "session_place_hex", "session_place_eventId", "session_place_order")) {
            PlaceDB place = null;
            if (!allNull(cursor, "session_place_id", "session_place_value", "session_place_hex", "session_place_eventId", "session_place_order")) {
                place = new PlaceDB(getInt(cursor, "session_place_id"), getString(cursor, "session_place_value"), getString(cursor, "session_place_hex"), getInt(cursor, "session_place_eventId"), getInt(cursor, "session_place_order"));
            }
            session = new SessionDB2(getInt(cursor, "session_id"), getInt(cursor, "session_agendaComponentId"), getInt(cursor, "session_eventId"), getString(cursor, "session_name"), getLong(cursor, "session_startTimestamp"), getLong(cursor, "session_endTimestamp"), place);
        }
        TicketBadgeDataDB badge = readBadge(cursor);
        return new AgendaSessionTicketReservationDB(getInt(cursor, "agenda_session_ticket_reservation_id"), getString(cursor, "ticketName"), getString(cursor, "reservationToken"), event, session, badge);
    }

    /** The embedded event_* columns of a ticket reservation row (also read by NewsDao_Impl). */
    public static EventDB2 readEvent(Cursor cursor) {
        AttachmentDB logo = null;
        if (!allNull(cursor, "event_logo_id", "event_logo_fileUrl", "event_logo_thumbnail200Url", "event_logo_thumbnail750Url", "event_logo_contentType", "event_logo_height", "event_logo_width", "event_logo_size")) {
            logo = new AttachmentDB(getInt(cursor, "event_logo_id"), getString(cursor, "event_logo_fileUrl"), getString(cursor, "event_logo_thumbnail200Url"), getString(cursor, "event_logo_thumbnail750Url"), getString(cursor, "event_logo_contentType"), getInt(cursor, "event_logo_height"), getInt(cursor, "event_logo_width"), cursor.getDouble(cursor.getColumnIndexOrThrow("event_logo_size")));
        }
        return new EventDB2(getInt(cursor, "event_id"), getInt(cursor, "event_appId"), getString(cursor, "event_title"), getString(cursor, "event_placeAddress"), getString(cursor, "event_startDate"), getString(cursor, "event_endDate"), getString(cursor, "event_timezone"), getInt(cursor, "event_entranceWithTicket") != 0, logo);
    }

    /** The embedded badge_data_* columns of a ticket reservation row, null when all are (also read by NewsDao_Impl). */
    public static TicketBadgeDataDB readBadge(Cursor cursor) {
        if (allNull(cursor, "badge_data_id", "badge_data_firstName", "badge_data_lastName", "badge_data_position", "badge_data_company")) {
            return null;
        }
        return new TicketBadgeDataDB(getInt(cursor, "badge_data_id"), getString(cursor, "badge_data_firstName"), getString(cursor, "badge_data_lastName"), getString(cursor, "badge_data_position"), getString(cursor, "badge_data_company"));
    }

    private static boolean allNull(Cursor cursor, String... columns) {
        for (String column : columns) {
            if (!cursor.isNull(cursor.getColumnIndexOrThrow(column))) {
                return false;
            }
        }
        return true;
    }

    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    private static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
