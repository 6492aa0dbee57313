package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.quaderel.data.database.model.event.ComponentDB;

import icon.ComponentIcon;

/**
 * Room DAO of RoomDB.agendaComponentDao: the components table (EventsStorage.componentsDao).
 * EventsStorage runs its SELECTs through dao.ComponentsQueryCallable over {@link #database}.
 */
public abstract class AgendaComponentDao {
    public final RoomDatabase database;

    protected AgendaComponentDao(RoomDatabase database) {
        this.database = database;
    }

    /** One components row read by column name (Room's generated reading of ComponentDB). */
    public static ComponentDB readComponent(Cursor cursor) {
        int iconUuid = CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid");
        int iconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
        ComponentIcon icon = cursor.isNull(iconUuid) && cursor.isNull(iconUrl)
                ? null : new ComponentIcon(cursor.getInt(iconUuid), cursor.getString(iconUrl));
        return new ComponentDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "component_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "label")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "componentName")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDefault")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isVisibleInApp")) != 0,
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoJson")),
                icon);
    }
}
