package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaItemDao;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.event.EventWithComponentsDB;
import com.quaderel.data.database.model.event.EventWithDaysDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables over the events table (EventsStorage, UnavailabilityStorage, the events
 * DAO), built with the DAO, the acquired query and a kind: 1 all rows as List&lt;EventDB&gt;; 2 the
 * first row with its event_days (EventWithDaysDB); 3 the first row with its components
 * (EventWithComponentsDB, as Room's @Relation reads them: by rowid, the component id; the menu
 * sorts them by order). Kinds 2 and 3 give null when no row matches (RxRoom's Single then fails
 * with EmptyResultSetException, its Observable emits nothing).
 */
public final class EventsQueryCallable implements Callable<Object> {
    public final AgendaItemDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public EventsQueryCallable(AgendaItemDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kinds 2 and 3 read two tables: one transaction keeps them consistent (Room's @Relation).
        dao.database.beginTransaction();
        try {
            final Object result = read();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }

    private Object read() {
        final List<EventDB> events = new ArrayList<EventDB>();
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                events.add(AgendaItemDao.readEvent(cursor));
            }
        } finally {
            cursor.close();
        }
        switch (kind) {
            case 1:
                return events;
            case 2:
                return events.isEmpty() ? null : new EventWithDaysDB(events.get(0), readDays(events.get(0).id));
            case 3:
                return events.isEmpty() ? null : new EventWithComponentsDB(events.get(0), readComponents(events.get(0).id));
            default:
                throw new IllegalStateException("No query for EventsQueryCallable kind " + kind);
        }
    }

    private List<EventDayDB> readDays(int eventId) {
        final RoomSQLiteQuery days = RoomSQLiteQuery.acquire("SELECT * FROM event_days WHERE eventId = ? ORDER BY date", 1);
        days.bindLong(1, eventId);
        final Cursor cursor = DBUtil.query(dao.database, days, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "event_day_id");
            final int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final List<EventDayDB> result = new ArrayList<EventDayDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new EventDayDB(cursor.getInt(id), eventId, cursor.getString(date)));
            }
            return result;
        } finally {
            cursor.close();
            days.release();
        }
    }

    private List<ComponentDB> readComponents(int eventId) {
        final RoomSQLiteQuery components = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId = ?", 1);
        components.bindLong(1, eventId);
        final Cursor cursor = DBUtil.query(dao.database, components, false, null);
        try {
            final List<ComponentDB> result = new ArrayList<ComponentDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(AgendaComponentDao.readComponent(cursor));
            }
            return result;
        } finally {
            cursor.close();
            components.release();
        }
    }
}
