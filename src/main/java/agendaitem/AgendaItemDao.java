package agendaitem;

import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventWithComponentsDB;

import io.reactivex.Observable;

import product.PartnerQueryCallable;

import java.util.List;

/**
 * Room DAO of RoomDB.agendaItemDao: the events table (EventsStorage.eventsDao). Its queries are
 * added with the callers that use them; EventsStorage runs its own SELECTs through
 * dao.EventsQueryCallable over {@link #database}.
 */
public abstract class AgendaItemDao {
    public final RoomDatabase database;

    protected AgendaItemDao(RoomDatabase database) {
        this.database = database;
    }

    /** The stored event with its components, again whenever either table changes; nothing while it is not stored. */
    public abstract Observable<EventWithComponentsDB> getEventWithComponentsFlowable(int eventId);

    /** The event's stored components (rows of components). */
    public abstract List<ComponentDB> getComponentsByEventId(int eventId);

    /** The event's stored components, again whenever the components table changes. */
    public abstract Observable<List<ComponentDB>> observeByEventId(int eventId);

    /** The stored events rows with this id (none or one). */
    public abstract List<EventDB> getEvent(int eventId);

    /** The ids of all stored events. */
    public abstract List<Integer> getEventIds();

    /** Deletes the events of these ids (their components, days and unavailability go with them). */
    public abstract void deleteChannels(List<Integer> eventIds);

    /** INSERT OR IGNORE of the events. */
    public abstract void insertAll(List<EventDB> events);

    /**
     * Stores the event with exactly these components, in one transaction: the stored rows are
     * updated in place (what hangs on them stays), new ones inserted, the event's other components deleted.
     */
    public abstract void insertEventWithComponents(EventDB event, List components);

    /** One events row read by column name (Room's generated reading of EventDB). */
    public static EventDB readEvent(Cursor cursor) {
        return new EventDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "event_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags")) != 0,
                cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "lat")),
                cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "lon")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "qrCode")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timezone")),
                string(cursor, "website"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "highlighted")) != 0,
                string(cursor, "facebookProfile"),
                string(cursor, "twitterProfile"),
                string(cursor, "linkedInProfile"),
                string(cursor, "instagramProfile"),
                string(cursor, "youtubeProfile"),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mainColor")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor")),
                PartnerQueryCallable.readAttachment(cursor, "logo_"),
                PartnerQueryCallable.readAttachment(cursor, "banner_"),
                PartnerQueryCallable.readAttachment(cursor, "mobile_side_menu_"),
                PartnerQueryCallable.readAttachment(cursor, "highlighted_banner_"));
    }

}
