package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.event.ComponentDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import icon.ComponentIcon;
import io.reactivex.Observable;

public final class AgendaItemDao_Impl extends AgendaItemDao {
    public final RoomDatabase database;

    public AgendaItemDao_Impl(RoomDatabase database) {
        this.database = database;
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
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
        final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
        final int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        final int componentName = CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
        final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
        final int isDefault = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
        final int isVisibleInApp = CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp");
        final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int additionalInfoJson = CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson");
        final int iconUuid = CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
        final int iconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
        final List<ComponentDB> result = new ArrayList<ComponentDB>(cursor.getCount());
        while (cursor.moveToNext()) {
            if (cursor.isNull(id)) {
                // A LEFT JOIN without a matching component
                continue;
            }
            final ComponentIcon icon = cursor.isNull(iconUuid) && cursor.isNull(iconUrl)
                    ? null : new ComponentIcon(cursor.getInt(iconUuid), cursor.getString(iconUrl));
            result.add(new ComponentDB(cursor.getInt(id), cursor.getInt(eventId), cursor.getString(label),
                    cursor.getString(componentName), cursor.getInt(order), cursor.getInt(isDefault) != 0,
                    cursor.getInt(isVisibleInApp) != 0, cursor.getString(uuid), cursor.getString(additionalInfoJson), icon));
        }
        return result;
    }
}
