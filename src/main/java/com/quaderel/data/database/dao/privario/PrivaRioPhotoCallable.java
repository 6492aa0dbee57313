/*
 * Turns cursor rows from the photo booth queries into PrivaRioPhotoDB objects, or into Pair(photo,
 * author) when the query also joins users. call runs the bound query, and readRows converts every
 * row; readRows is also reused for each page of the paged source. Each row is rebuilt from named
 * columns: the photo's image attachment from the photo_booth_ columns, and the author with an
 * optional avatar from the users and attachment_ columns. The bound query stays with the callable
 * until the callable is finalized, so call can run more than once.
 */
package com.quaderel.data.database.dao.privario;

import static product.PartnerQueryCallable.integer;
import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * The Room query callables PrivaRioStorage builds over photo_booth_photos, as Room generates them:
 * kind 0 reads the photos joined with their authors (users, LEFT JOIN) as Pair(photo, user or
 * null); kind 1 reads the photos alone. Both give every row of the query in cursor order.
 */
public final class PrivaRioPhotoCallable implements Callable<Object> {
    public final PrivaRioPhotoDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PrivaRioPhotoCallable(PrivaRioPhotoDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The cursor is opened without a cancellation signal; closing it in the finally block
        // frees it even when reading a row throws.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return readRows(cursor, this.kind);
        } finally {
            cursor.close();
        }
    }

    /** Every row of the cursor, as the kind reads it (also the rows of a page of PrivaRioPhotosDataSource). */
    static List<Object> readRows(Cursor cursor, int kind) {
        // The capacity is the cursor's row count, so an empty result gives an empty list, never
        // null.
        final List<Object> rows = new ArrayList<Object>(cursor.getCount());
        while (cursor.moveToNext()) {
            PrivaRioPhotoDB photo = readPhoto(cursor);
            // Only kind 0 pairs each photo with its author; every other kind value yields the bare
            // photo.
            rows.add(kind == 0 ? new Pair<PrivaRioPhotoDB, UserDB>(photo, readUser(cursor)) : photo);
        }
        return rows;
    }

    @Override
    protected void finalize() {
        // The RoomSQLiteQuery goes back to Room's pool only when the callable is collected,
        // because a subscriber may invoke call several times with the same bindings.
        this.query.release();
    }

    private static PrivaRioPhotoDB readPhoto(Cursor cursor) {
        // Each column is looked up by name; getColumnIndexOrThrow throws IllegalArgumentException
        // when a name is missing from the query's result, so every query given to this class must
        // select these columns.
        AttachmentDB image = new AttachmentDB(integer(cursor, "photo_booth_id"), string(cursor, "photo_booth_fileUrl"),
                string(cursor, "photo_booth_thumbnail200Url"), string(cursor, "photo_booth_thumbnail750Url"),
                string(cursor, "photo_booth_contentType"), integer(cursor, "photo_booth_height"),
                integer(cursor, "photo_booth_width"), cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_size")));
        // isLiked and isReported are stored as integers, and any nonzero value reads as true.
        return new PrivaRioPhotoDB(integer(cursor, "photo_booth_photo_id"), string(cursor, "userId"),
                integer(cursor, "componentId"), cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp")),
                integer(cursor, "likesCounter"), integer(cursor, "isLiked") != 0, integer(cursor, "isReported") != 0, image);
    }

    /** The author's users columns; null when the LEFT JOIN found no user row. */
    private static UserDB readUser(Cursor cursor) {
        // With a LEFT JOIN, a photo whose userId matches no users row comes back with NULL in
        // every users column, so a NULL id means there is no author.
        if (cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "id"))) {
            return null;
        }
        AttachmentDB avatar = null;
        // A user with no avatar has a NULL attachment_id, which leaves avatar null instead of
        // building an empty attachment.
        if (!cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id"))) {
            avatar = new AttachmentDB(integer(cursor, "attachment_id"), string(cursor, "attachment_fileUrl"),
                    string(cursor, "attachment_thumbnail200Url"), string(cursor, "attachment_thumbnail750Url"),
                    string(cursor, "attachment_contentType"), integer(cursor, "attachment_height"),
                    integer(cursor, "attachment_width"), cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")));
        }
        // The tags and pelraVanFilterTags columns hold serialized lists that ServiceMapper turns
        // back into objects.
        return new UserDB(string(cursor, "id"), string(cursor, "firstName"), string(cursor, "lastName"),
                string(cursor, "qrCode"), string(cursor, "position"), string(cursor, "company"),
                ServiceMapper.jsonToUserTagList(string(cursor, "tags")),
                ServiceMapper.parseEventList(string(cursor, "pelraVanFilterTags")), avatar);
    }

}
