/*
 * Implements UnavailabilityQueryDao on Room. The read is an RxRoom stream that re-runs its query
 * whenever the unavailability table changes. The replacement deletes and re-inserts an event's
 * ranges in one transaction.
 */
package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.event.UnavailabilityDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UnavailabilityQueryDao_Impl extends UnavailabilityQueryDao {
    /** INSERT OR IGNORE INTO unavailability (kind 16 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public UnavailabilityQueryDao_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 16);
    }

    @Override
    public final Observable<List<UnavailabilityDB>> observeUnavailability(final int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unavailability WHERE eventId = ? ORDER BY fromTimestamp", 1);
        query.bindLong(1, eventId);
        // Re-queries on any change to the unavailability table, including changes made for other
        // events, and each time emits the event's full list sorted by fromTimestamp.
        return RxRoom.createObservable(this.database, false, new String[]{"unavailability"}, new Callable<List<UnavailabilityDB>>() {
            @Override
            public List<UnavailabilityDB> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are resolved once per run. eventId comes from the method
                    // argument, since the WHERE clause makes it the same on every row.
                    final int id = CursorUtil.getColumnIndexOrThrow(cursor, "unavailability_id");
                    final int from = CursorUtil.getColumnIndexOrThrow(cursor, "fromTimestamp");
                    final int to = CursorUtil.getColumnIndexOrThrow(cursor, "toTimestamp");
                    final List<UnavailabilityDB> result = new ArrayList<UnavailabilityDB>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new UnavailabilityDB(cursor.getInt(id), eventId, cursor.getLong(from), cursor.getLong(to)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final void replaceUnavailability(final int eventId, final List<UnavailabilityDB> unavailability) {
        this.database.assertNotSuspendingTransaction();
        // Compiled and bound outside the transaction; only its execution happens within it.
        final SupportSQLiteStatement delete = this.database.compileStatement("DELETE FROM unavailability WHERE eventId = ?");
        delete.bindLong(1, eventId);
        this.database.beginTransaction();
        try {
            delete.executeUpdateDelete();
            // Insert-or-ignore into the set just cleared. A failed insert rolls back the delete
            // too, so the old ranges stay; an empty list leaves the event with none.
            this.insertAdapter.insert(unavailability);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
