package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import agendaitem.AgendaComponentDao;

import com.quaderel.data.database.model.event.ComponentDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callables over the components table (EventsStorage), built with the DAO, the
 * acquired query and a kind: 4 (one component, LIMIT 1) gives the first row or null (RxRoom's
 * Single then fails with EmptyResultSetException); the list kinds 0, 1, 3, 7 and 8 (attendee,
 * resource, lead-scan, business-matching and partner components) give all rows as
 * List&lt;ComponentDB&gt;.
 */
public final class ComponentsQueryCallable implements Callable<Object> {
    public final AgendaComponentDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ComponentsQueryCallable(AgendaComponentDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<ComponentDB> result = new ArrayList<ComponentDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(AgendaComponentDao.readComponent(cursor));
            }
            if (kind == 4) {
                return result.isEmpty() ? null : result.get(0);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
