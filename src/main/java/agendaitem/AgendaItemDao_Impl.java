/*
 * Implements AgendaItemDao on Room for the events and components tables. Synchronous reads run on
 * the calling thread and release their query at once. RxRoom-wrapped reads re-run when a listed
 * table changes and release the query only when their Callable is collected. Writes wrap their
 * statements in a transaction. Storing an event with its components combines insert-or-ignore,
 * update by key and a NOT IN delete, so the stored set ends up matching the given list.
 * readComponents serves both component reads.
 */
package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;
import app.database.insert.UpdateAdapter;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventWithComponentsDB;

import dao.EventsQueryCallable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AgendaItemDao_Impl extends AgendaItemDao {
    /** INSERT OR IGNORE INTO events (kind 14 of the shared insert adapter). */
    public final MultiEntityInsertAdapter insertAdapter;
    /** INSERT OR IGNORE INTO components (kind 13). */
    public final MultiEntityInsertAdapter componentsInsertAdapter;
    /** UPDATE of the stored events and components rows by key (UpdateAdapter kinds 14 and 113). */
    public final UpdateAdapter updateAdapter;
    public final UpdateAdapter componentsUpdateAdapter;

    public AgendaItemDao_Impl(RoomDatabase database) {
        super(database);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 14);
        this.componentsInsertAdapter = new MultiEntityInsertAdapter(this, database, 13);
        // Each update adapter is handed its insert adapter's bind method for the rows it writes.
        this.updateAdapter = new UpdateAdapter(database, 14, insertAdapter::bind);
        this.componentsUpdateAdapter = new UpdateAdapter(database, 113, componentsInsertAdapter::bind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Observable<EventWithComponentsDB> getEventWithComponentsFlowable(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventId);
        // inTransaction true runs each query in a transaction, so the event and its components are
        // read from one state. Listing both tables makes the stream re-emit on a change to either.
        // The cast only widens the result type.
        return (Observable) RxRoom.createObservable(this.database, true, new String[]{"components", "events"},
                new EventsQueryCallable(this, query, 3));
    }

    @Override
    public final List<Integer> getEventIds() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT event_id FROM events", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            // Released here rather than in finalize, because the query runs once on the calling
            // thread.
            query.release();
        }
    }

    @Override
    public final void deleteChannels(final List<Integer> eventIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM events WHERE event_id IN (");
        // One placeholder per id: ids [3, 8, 12] give IN (?,?,?), bound at indexes 1 to 3 in list
        // order. The statement is compiled and bound before the transaction opens; only its
        // execution sits inside it.
        StringUtil.appendPlaceholders(sb, eventIds.size());
        sb.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(sb.toString());
        int argIndex = 1;
        for (Integer eventId : eventIds) {
            statement.bindLong(argIndex, eventId);
            argIndex++;
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(final List<EventDB> events) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // OR IGNORE keeps an event whose id is already stored as it was;
            // insertEventWithComponents is the path that updates such a row.
            this.insertAdapter.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEventWithComponents(final EventDB event, final List components) {
        this.database.beginTransaction();
        try {
            // Updated in place: deleting the event's row would cascade to its components' sessions, banners...
            if (this.insertAdapter.insertAndReturnId(event) == -1L) {
                this.updateAdapter.handle(event);
            }
            final StringBuilder sb = StringUtil.newStringBuilder();
            sb.append("DELETE FROM components WHERE eventId = ? AND component_id NOT IN (");
            // One NOT IN placeholder per component, after the eventId at index 1, hence the i + 2
            // below. With an empty list the clause has no values, which SQLite reads as true for
            // every row, so all of the event's components are deleted.
            StringUtil.appendPlaceholders(sb, components.size());
            sb.append(")");
            final SupportSQLiteStatement statement = this.database.compileStatement(sb.toString());
            statement.bindLong(1, event.id);
            for (int i = 0; i < components.size(); i++) {
                final ComponentDB component = (ComponentDB) components.get(i);
                statement.bindLong(i + 2, component.id);
                // insertAndReturnId gives -1 when the id is already stored and the insert was
                // ignored; that row is updated instead. A list element that is not a ComponentDB
                // throws here, and the transaction then ends without setTransactionSuccessful, so
                // nothing is kept.
                if (this.componentsInsertAdapter.insertAndReturnId(component) == -1L) {
                    this.componentsUpdateAdapter.handle(component);
                }
            }
            // Runs after the loop. Components 7 and 9 for an event storing 5 and 7 leave 7
            // updated, 9 inserted and 5 deleted: only rows of this event whose ids fall outside
            // the list are removed.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ComponentDB> getComponentsByEventId(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId = ?", 1);
        query.bindLong(1, eventId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return readComponents(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Observable<List<ComponentDB>> observeByEventId(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId = ?", 1);
        query.bindLong(1, eventId);
        // Only the components table is watched and no transaction is opened, unlike the
        // event-with-components stream.
        return RxRoom.createObservable(this.database, false, new String[]{"components"}, new Callable<List<ComponentDB>>() {
            @Override
            public List<ComponentDB> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return readComponents(cursor);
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

    /** The components rows of a cursor over the components columns, in cursor order. */
    public static List<ComponentDB> readComponents(Cursor cursor) {
        // The column index is looked up once per cursor and checked on each row before the full
        // read.
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
        final List<ComponentDB> result = new ArrayList<ComponentDB>(cursor.getCount());
        while (cursor.moveToNext()) {
            if (cursor.isNull(id)) {
                // A LEFT JOIN without a matching component
                continue;
            }
            result.add(AgendaComponentDao.readComponent(cursor));
        }
        return result;
    }

    @Override
    public List<EventDB> getEvent(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id = ?", 1);
        query.bindLong(1, eventId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final List<EventDB> result = new ArrayList<EventDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readEvent(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
