package agendaitem;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.event.EventDB;

import java.util.ArrayList;
import java.util.List;

public final class AgendaItemDao_Impl extends AgendaItemDao {
    public final RoomDatabase database;

    public AgendaItemDao_Impl(RoomDatabase database) {
        this.database = database;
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

    /** One events row, read by column name; an attachment is null when all its columns are. */
    static EventDB readEvent(Cursor cursor) {
        return new EventDB(
                getInt(cursor, "event_id"),
                getString(cursor, "title"),
                getString(cursor, "description"),
                getString(cursor, "placeAddress"),
                getString(cursor, "accessModeType"),
                getInt(cursor, "accessCodeRequired") != 0,
                cursor.getLong(cursor.getColumnIndexOrThrow("startDateTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("endDateTimestamp")),
                getString(cursor, "updatedAt"),
                getString(cursor, "formattedDate"),
                getInt(cursor, "entranceWithTicket") != 0,
                getInt(cursor, "hasUserTags") != 0,
                cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("lon")),
                getString(cursor, "qrCode"),
                getString(cursor, "timezone"),
                getString(cursor, "website"),
                getInt(cursor, "highlighted") != 0,
                getString(cursor, "facebookProfile"),
                getString(cursor, "twitterProfile"),
                getString(cursor, "linkedInProfile"),
                getString(cursor, "instagramProfile"),
                getString(cursor, "youtubeProfile"),
                getString(cursor, "mainColor"),
                getString(cursor, "mainTextColor"),
                getString(cursor, "menuItemTextColor"),
                getString(cursor, "selectedMenuItemTextColor"),
                getString(cursor, "selectedMenuItemBackgroundColor"),
                getString(cursor, "sideMenuBackgroundColor"),
                readAttachment(cursor, "logo_"),
                readAttachment(cursor, "banner_"),
                readAttachment(cursor, "mobile_side_menu_"),
                readAttachment(cursor, "highlighted_banner_"));
    }

    private static AttachmentDB readAttachment(Cursor cursor, String prefix) {
        String[] columns = {"id", "fileUrl", "thumbnail200Url", "thumbnail750Url", "contentType", "height", "width", "size"};
        boolean allNull = true;
        for (String column : columns) {
            allNull &= cursor.isNull(cursor.getColumnIndexOrThrow(prefix + column));
        }
        if (allNull) {
            return null;
        }
        return new AttachmentDB(getInt(cursor, prefix + "id"), getString(cursor, prefix + "fileUrl"),
                getString(cursor, prefix + "thumbnail200Url"), getString(cursor, prefix + "thumbnail750Url"),
                getString(cursor, prefix + "contentType"), getInt(cursor, prefix + "height"), getInt(cursor, prefix + "width"),
                cursor.getDouble(cursor.getColumnIndexOrThrow(prefix + "size")));
    }

    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
