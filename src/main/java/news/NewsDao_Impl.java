/*
 * Reads and writes the user's stored event ticket reservations. Reading builds a reactive list:
 * each run selects every reservation, collects their add-ons with one IN query keyed by
 * reservation id, and pairs each reservation with its add-ons, all in one read transaction.
 * Writing inserts a list in one transaction or clears the table through a reused delete statement.
 */
package news;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import agenda.AgendaRoomDao_Impl;

import com.quaderel.data.database.model.ticket.EventAddonDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsDao_Impl extends NewsDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO event_ticket_reservations (kind 5 of the shared adapter). */
    public final SessionInsertionAdapter insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public NewsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionInsertionAdapter(this, database, 5);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_ticket_reservations";
            }
        };
    }

    @Override
    public Observable<List<ticketdb.EventTicketReservationDB>> observeAll() {
        // The query has no arguments and is acquired once, then reused by every rerun of the
        // callable below until the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_ticket_reservations", 0);
        return RxRoom.createObservable(this.database, true, new String[] {"event_addons", "event_ticket_reservations"}, new Callable<List<ticketdb.EventTicketReservationDB>>() {
            @Override
            public List<ticketdb.EventTicketReservationDB> call() {
                // A relation: the reservations and their add-ons are read in one transaction.
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        // Keyed by reservation id; each reservation starts with an empty list, so
                        // one without add-ons gets an empty list rather than null.
                        final ArrayMap<Integer, ArrayList<EventAddonDB>> addons = new ArrayMap<Integer, ArrayList<EventAddonDB>>();
                        final List<EventTicketReservationDB> reservations = new ArrayList<EventTicketReservationDB>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final EventTicketReservationDB reservation = new EventTicketReservationDB(
                                    cursor.getInt(cursor.getColumnIndexOrThrow("event_ticket_reservation_id")),
                                    cursor.getString(cursor.getColumnIndexOrThrow("ticketName")),
                                    cursor.getString(cursor.getColumnIndexOrThrow("reservationToken")),
                                    AgendaRoomDao_Impl.readEvent(cursor),
                                    AgendaRoomDao_Impl.readBadge(cursor));
                            reservations.add(reservation);
                            addons.put(reservation.id, new ArrayList<EventAddonDB>());
                        }
                        // Fills the lists in place, inside the same transaction as the
                        // reservations read.
                        fetchAddons(addons);
                        final List<ticketdb.EventTicketReservationDB> result = new ArrayList<ticketdb.EventTicketReservationDB>(reservations.size());
                        for (EventTicketReservationDB reservation : reservations) {
                            result.add(new ticketdb.EventTicketReservationDB(reservation, addons.get(reservation.id)));
                        }
                        // Marked successful only after both reads, so endTransaction below
                        // commits; an exception leaves it unmarked and the transaction ends
                        // without success.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /** Fills the add-ons relation: for every key (a reservation id), adds its event_addons rows. */
    private void fetchAddons(ArrayMap<Integer, ArrayList<EventAddonDB>> map) {
        // With no reservations there are no keys and no placeholders, so no query runs.
        if (map.isEmpty()) {
            return;
        }
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT `id`,`eventTicketReservationId`,`name` FROM `event_addons` WHERE `eventTicketReservationId` IN (");
        StringUtil.appendPlaceholders(sb, map.size());
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), map.size());
        int argIndex = 1;
        // Keys are bound in the map's key order, one per placeholder: keys 3 and 9 give IN (?,?)
        // with 3 at index 1 and 9 at index 2.
        for (Integer key : map.keySet()) {
            query.bindLong(argIndex, key);
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position in the SELECT: 0 id, 1 eventTicketReservationId, 2
                // name. The reservation id picks the list to extend, and a row without a list is
                // skipped.
                ArrayList<EventAddonDB> addons = map.get(cursor.getInt(1));
                if (addons != null) {
                    addons.add(new EventAddonDB(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
                }
            }
        } finally {
            cursor.close();
            // The pooled query is released only after the cursor is closed, on success or failure.
            query.release();
        }
    }

    @Override
    public void insertAll(List<EventTicketReservationDB> items) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: the rows commit together, and a failing insert
        // rolls back the ones before it.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired once per call and released in the finally below, so
        // later calls can reuse it even after a failure.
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
}
