package com.quaderel.data.database.dao.privario;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import java.util.List;

/**
 * A paged source of the photos of a photo booth component, newest first, each with its author
 * (Pair(photo, user or null), as PrivaRioPhotoCallable kind 0 reads them). Photos and users both
 * invalidate it.
 */
public final class PrivaRioPhotosDataSource extends LimitOffsetDataSource<Object> {

    public PrivaRioPhotosDataSource(RoomDatabase database, RoomSQLiteQuery query) {
        super(database, query, false, "photo_booth_photos", "users");
    }

    @Override
    protected List<Object> convertRows(Cursor cursor) {
        return PrivaRioPhotoCallable.readRows(cursor, 0);
    }

    /** The sources of one component's photos: each call gives a new source over the same query. */
    public static DataSource.Factory<Integer, Object> factory(final RoomDatabase database, final int componentId) {
        return new DataSource.Factory<Integer, Object>() {
            @Override
            public DataSource<Integer, Object> create() {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id"
                        + " WHERE componentId = ? ORDER BY createdAtTimestamp DESC, photo_booth_photo_id DESC", 1);
                query.bindLong(1, componentId);
                return new PrivaRioPhotosDataSource(database, query);
            }
        };
    }
}
