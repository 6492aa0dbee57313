/*
 * Turns pages of a Room query's rows into SocialMediaNewsDB objects for paging.
 * LimitOffsetDataSource runs the query one page at a time (LIMIT and OFFSET) and hands each page's
 * cursor to convertRows. convertRows looks up every column index once, then builds one news object
 * per row, rebuilding the embedded image from the image_* columns. The factory that built this
 * source is kept in a public field.
 */
package com.quaderel.data.database.dao.socialmedia;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged source of social_media_news rows. The query joins social_media_channel (to pick the
 * news of a component's channels), so both tables invalidate it; each row is read as the news
 * row alone.
 */
public final class SocialMediaNewsDataSource extends LimitOffsetDataSource<SocialMediaNewsDB> {
    public final SocialMediaNewsDataSourceFactory factory;

    /**
     * tables lists the tables whose changes invalidate this source; database, query and
     * inTransaction go unchanged to LimitOffsetDataSource.
     */
    public SocialMediaNewsDataSource(SocialMediaNewsDataSourceFactory factory, RoomDatabase database,
            RoomSQLiteQuery query, boolean inTransaction, String[] tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    protected List<SocialMediaNewsDB> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails when the query no longer returns a column, so dropping or
        // renaming any of these columns breaks the first page load instead of reading the wrong
        // column; the indexes are looked up once per page, before the row loop.
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_news_id");
        final int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int remoteUrl = CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
        final int channelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int imageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
        final int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
        final int thumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
        final int thumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
        final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
        final int height = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
        final int width = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
        final int size = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
        // The cursor holds only the current page, so its count is the page size and the list ends
        // with exactly one entry per row, in cursor order.
        final List<SocialMediaNewsDB> result = new ArrayList<SocialMediaNewsDB>(cursor.getCount());
        while (cursor.moveToNext()) {
            // If any one of the eight image columns is non-NULL, an AttachmentDB is built from all
            // eight, so a row with only image_id set still gets an image whose other fields are
            // read from NULL columns.
            final AttachmentDB image;
            // The image is null only when all its columns are NULL.
            if (cursor.isNull(imageId) && cursor.isNull(fileUrl) && cursor.isNull(thumbnail200Url)
                    && cursor.isNull(thumbnail750Url) && cursor.isNull(contentType) && cursor.isNull(height)
                    && cursor.isNull(width) && cursor.isNull(size)) {
                image = null;
            } else {
                image = new AttachmentDB(cursor.getInt(imageId), cursor.getString(fileUrl),
                        cursor.getString(thumbnail200Url), cursor.getString(thumbnail750Url),
                        cursor.getString(contentType), cursor.getInt(height), cursor.getInt(width),
                        cursor.getDouble(size));
            }
            // remoteUrl is the only news column checked for NULL; the others are read directly,
            // and createdAt is read as a long.
            result.add(new SocialMediaNewsDB(
                    cursor.getInt(id),
                    cursor.getString(title),
                    cursor.getString(message),
                    cursor.getString(uuid),
                    cursor.getString(type),
                    cursor.getLong(createdAt),
                    cursor.isNull(remoteUrl) ? null : cursor.getString(remoteUrl),
                    cursor.getInt(channelId),
                    image));
        }
        return result;
    }
}
