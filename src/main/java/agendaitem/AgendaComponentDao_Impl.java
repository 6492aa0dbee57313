/*
 * Implements AgendaComponentDao over Room. The two reads bind their RoomSQLiteQuery when called
 * and run it in a Callable each time the RxRoom Single is subscribed. The event-day write pairs an
 * insert-or-ignore with an update by key, so one call both adds new rows and refreshes stored
 * ones. Both Singles read components rows: readComponent from the base class maps the full row,
 * while the speaker query only takes its first column.
 */
package agendaitem;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDayDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AgendaComponentDao_Impl extends AgendaComponentDao {
    /**
     * Binds id, eventId and date in column order. OR IGNORE turns a day whose event_day_id is
     * already stored into a no-op rather than an error, and leaves that row to dayUpdateAdapter.
     */
    public final EntityInsertionAdapter<EventDayDB> dayInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<EventDayDB> dayUpdateAdapter;

    public AgendaComponentDao_Impl(RoomDatabase database) {
        super(database);
        this.dayInsertAdapter = new EntityInsertionAdapter<EventDayDB>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EventDayDB day) {
                statement.bindLong(1, day.id);
                statement.bindLong(2, day.eventId);
                statement.bindString(3, day.date);
            }
        };
        this.dayUpdateAdapter = new EntityDeletionOrUpdateAdapter<EventDayDB>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `event_days` SET `event_day_id` = ?,`eventId` = ?,`date` = ? WHERE `event_day_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EventDayDB day) {
                statement.bindLong(1, day.id);
                statement.bindLong(2, day.eventId);
                statement.bindString(3, day.date);
                // The fourth placeholder is the WHERE key, so a row is matched by the same id it
                // is rewritten with.
                statement.bindLong(4, day.id);
            }
        };
    }

    @Override
    public final Single<List<Integer>> findById(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT component_id FROM components WHERE eventId = ? AND componentName = 'SpeakerComponent'", 1);
        query.bindLong(1, eventId);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<Integer> ids = new ArrayList<Integer>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getInt(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every subscription reuses this bound query, so it goes back to Room's pool only
                // when the Callable itself is collected, not after one run.
                query.release();
            }
        });
    }

    @Override
    public final Single<ComponentDB> getAgendaComponentById(int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE component_id = ? LIMIT 1", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<ComponentDB>() {
            @Override
            public ComponentDB call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Null for no row; RxRoom turns a null result into an error on the Single
                    // rather than emitting a value.
                    return cursor.moveToFirst() ? readComponent(cursor) : null;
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
    public final void update(List<EventDayDB> eventDays) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Insert first, then update every day. With days 1 (stored) and 2 (new), the insert
            // adds 2 and skips 1, and the update then rewrites both, 2 with the values it was just
            // given. Without the update, a changed date of a stored day would stay stale.
            dayInsertAdapter.insert(eventDays);
            dayUpdateAdapter.handleMultiple(eventDays);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
