/*
 * Implements the banners DAO on Room. replaceBanners deletes a component's banners and inserts the
 * new list inside one transaction, reusing a single shared delete statement. getBannersOfEvent
 * queries by event id in banner order and maps each cursor row to a BannerDB.
 */
package schedule;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.banner.BannerDB;

import java.util.ArrayList;
import java.util.List;

import product.PartnerQueryCallable;

public final class ScheduleDao_Impl extends ScheduleDao {
    public final RoomDatabase database;
    /**
     * Writes the banner list. It receives this DAO as its owner so it can reach the DAO's
     * converters.
     */
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * The compiled delete is shared between calls, so every acquire must be matched by a release
     * before the next caller can acquire it again.
     */
    public final SharedSQLiteStatement deleteOfComponent;

    public ScheduleDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 2);
        this.deleteOfComponent = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM banners WHERE componentId=?";
            }
        };
    }

    @Override
    public void replaceBanners(int componentId, List<BannerDB> banners) {
        // Delete and insert run as one transaction. A throw in either step leaves it unmarked as
        // successful, so the delete is rolled back and the old banners stay.
        database.runInTransaction(() -> {
            SupportSQLiteStatement statement = deleteOfComponent.acquire();
            statement.bindLong(1, componentId);
            try {
                statement.executeUpdateDelete();
            } finally {
                // The statement is released even when the delete throws, so later calls can still
                // acquire it.
                deleteOfComponent.release(statement);
            }
            insertAdapter.insert(banners);
        });
    }

    @Override
    public List<BannerDB> getBannersOfEvent(int eventId) {
        // The trailing 1 is the count of bind arguments. order is quoted with backticks because it
        // is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE eventId=? ORDER BY `order`", 1);
        query.bindLong(1, eventId);
        Cursor cursor = database.query(query);
        try {
            List<BannerDB> banners = new ArrayList<>();
            while (cursor.moveToNext()) {
                // targetComponentId can be SQL NULL. It is checked with isNull because getInt
                // would read NULL as 0.
                int target = cursor.getColumnIndexOrThrow("targetComponentId");
                banners.add(new BannerDB(
                        cursor.getInt(cursor.getColumnIndexOrThrow("banner_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("componentId")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("eventId")),
                        cursor.isNull(target) ? null : cursor.getInt(target),
                        cursor.getInt(cursor.getColumnIndexOrThrow("order")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        ServiceMapper.stringToBannerPlacement(cursor.getString(cursor.getColumnIndexOrThrow("placement"))),
                        cursor.getString(cursor.getColumnIndexOrThrow("redirectUrl")),
                        PartnerQueryCallable.readAttachment(cursor, "image_")));
            }
            // An event without banners gives an empty list, never null.
            return banners;
        } finally {
            // The cursor is closed and the query released back to Room even when building a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
