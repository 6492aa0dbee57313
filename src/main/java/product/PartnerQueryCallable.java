package product;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of the partners DAO (ProductOrderDao) over partners rows, for
 * RxRoom.createSingle. kind 0 (PartnersStorage.getPartners) and 2 (searchPartnersFromComponent):
 * every row of the query; kind 1 (getPartnerFromDatabase): its first row, and an
 * EmptyResultSetException when there is none. The query is released once read.
 */
public final class PartnerQueryCallable implements Callable<Object> {
    public final ProductOrderDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PartnerQueryCallable(ProductOrderDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<PartnerDB> rows = readPartners(cursor);
            if (kind != 1) {
                return rows;
            }
            if (rows.isEmpty()) {
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
            }
            return rows.get(0);
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The partners rows of the cursor, in cursor order. */
    public static List<PartnerDB> readPartners(Cursor cursor) {
        final List<PartnerDB> result = new ArrayList<PartnerDB>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(new PartnerDB(
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "partnersCategoryId")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                    string(cursor, "name"),
                    string(cursor, "subname"),
                    string(cursor, "description"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedContact")) != 0,
                    string(cursor, "phone"),
                    string(cursor, "email"),
                    string(cursor, "www"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedSocialMedia")) != 0,
                    string(cursor, "facebookProfile"),
                    string(cursor, "twitterProfile"),
                    string(cursor, "googleProfile"),
                    string(cursor, "linkedProfile"),
                    string(cursor, "youtubeProfile"),
                    string(cursor, "instagramProfile"),
                    readAttachment(cursor, "picture_")));
        }
        return result;
    }

    /** The attachment embedded in the columns prefix + id, fileUrl, ...; null when its id is NULL. */
    public static AttachmentDB readAttachment(Cursor cursor, String prefix) {
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id");
        if (cursor.isNull(id)) {
            return null;
        }
        return new AttachmentDB(cursor.getInt(id),
                string(cursor, prefix + "fileUrl"),
                string(cursor, prefix + "thumbnail200Url"),
                string(cursor, prefix + "thumbnail750Url"),
                string(cursor, prefix + "contentType"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "height")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "width")),
                cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "size")));
    }

    /** The readers of a column by name that the DAOs share; a NULL text stays null. */
    public static String string(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static int integer(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    public static long longValue(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    public static boolean flag(Cursor cursor, String column) {
        return integer(cursor, column) != 0;
    }

    /** Whether every one of the columns is NULL (an embedded object that is absent). */
    public static boolean allNull(Cursor cursor, String... columns) {
        for (String column : columns) {
            if (!cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, column))) {
                return false;
            }
        }
        return true;
    }
}
