package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDayDB;

import icon.ComponentIcon;

import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaComponentDao: the components table (EventsStorage.componentsDao).
 * EventsStorage runs its SELECTs through dao.ComponentsQueryCallable over {@link #database}.
 * The agenda storages also read the event's speaker components here and write the event days an
 * agenda download brings (AgendaSyncTask, AgendaSessionCleanupTask).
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

    /**
     * The ids of the event's speaker components, read when subscribed: what
     * RestModelMapper.toAgendaSessionsDB takes to tell a session's speakers apart.
     */
    public abstract Single<List<Integer>> findById(int eventId);

    /** The components row of this id, read when subscribed (an unknown id fails the Single). */
    public abstract Single<ComponentDB> getAgendaComponentById(int componentId);

    /** Inserts the new event days and updates the stored ones, in one transaction. */
    public abstract void update(List<EventDayDB> eventDays);
}
