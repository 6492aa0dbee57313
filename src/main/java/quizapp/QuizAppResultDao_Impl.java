/*
 * Stores and reads venues rows. insertAll writes a batch in one transaction, and the two reads
 * share venuesCallable, which runs the query once, maps each row through readVenue and releases
 * the query. Venues reach a component only through their category, so both reads join
 * venues_categories on venuesCategoryId.
 */
package quizapp;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.venues.VenueDB;

import icon.ComponentIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class QuizAppResultDao_Impl extends QuizAppResultDao {
    public final RoomDatabase database;
    public final SessionInsertionAdapter insertAdapter;

    public QuizAppResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 7: INSERT OR IGNORE INTO venues.
        this.insertAdapter = new SessionInsertionAdapter(this, database, 7);
    }

    @Override
    public void insertAll(List venues) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // An exception skips setTransactionSuccessful, so endTransaction rolls the whole batch
        // back.
        try {
            insertAdapter.insert(venues);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<VenueDB>> getVenuesFromComponent(int componentId) {
        // The inner join drops venues whose category is missing or belongs to another component;
        // results sort by category order first, then by venue name within a category.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT venues.* FROM venues INNER JOIN venues_categories ON venues_categories.venues_category_id = venues.venuesCategoryId WHERE venues_categories.componentId=? ORDER BY venues_categories.`order`, venues.venue_name", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(venuesCallable(query));
    }

    @Override
    public Single<List<VenueDB>> searchVenues(int componentId, String text) {
        // The text is wrapped as a substring pattern, so searching caf matches a name like Le
        // Cafe, since SQLite's LIKE ignores case for ASCII letters. Unlike the full list, results
        // sort by name alone.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT venues.* FROM venues INNER JOIN venues_categories ON venues_categories.venues_category_id = venues.venuesCategoryId WHERE venues_categories.componentId=? AND venues.venue_name LIKE '%' || ? || '%' ORDER BY venues.venue_name", 2);
        query.bindLong(1, componentId);
        // A null text makes the pattern NULL, so LIKE matches no row and the search returns an
        // empty list.
        if (text == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, text);
        }
        return RxRoom.createSingle(venuesCallable(query));
    }

    private Callable<List<VenueDB>> venuesCallable(final RoomSQLiteQuery query) {
        return new Callable<List<VenueDB>>() {
            @Override
            public List<VenueDB> call() {
                // The Single reads once, so the query is released with the cursor in finally; the
                // list is presized to the row count.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<VenueDB> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readVenue(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
    }

    /** The VenueDB of the cursor's current row; the image is null when image_id is. */
    static VenueDB readVenue(Cursor cursor) {
        // The image fields are embedded columns prefixed image_. A null image_id means no image,
        // and then the other image_ columns are not read.
        int imageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
        AttachmentDB image = null;
        if (!cursor.isNull(imageId)) {
            image = new AttachmentDB(cursor.getInt(imageId),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "image_height")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "image_width")),
                    cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "image_size")));
        }
        // deepLink is checked for null explicitly, so a missing link is passed on as null.
        int deepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
        // Unlike the image, the ComponentIcon is built for every row from icon_uuid and icon_url;
        // latitude and longitude are kept as the stored strings.
        return new VenueDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "venue_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "venuesCategoryId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "venue_name")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "websiteUrl")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "address")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "latitude")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "longitude")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pinHex")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "iconHex")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "iconBackgroundHex")),
                cursor.isNull(deepLink) ? null : cursor.getString(deepLink),
                image,
                new ComponentIcon(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "icon_uuid")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon_url"))));
    }
}
