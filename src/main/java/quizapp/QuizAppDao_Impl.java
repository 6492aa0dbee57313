/*
 * Reads and writes venues_categories. deleteByComponentId and insertAll change rows in their own
 * transactions, and getVenuesCategories reads a component's categories once.
 * observeVenuesCategoriesWithCount rereads them with venue counts whenever venues_categories or
 * venues changes. Both reads build each category through readCategory, which maps columns by name.
 */
package quizapp;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;

import venuesdb.VenuesCategoryCountRow;

public final class QuizAppDao_Impl extends QuizAppDao {
    public final RoomDatabase database;
    public final SessionInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public QuizAppDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 8: INSERT OR IGNORE INTO venues_categories.
        this.insertAdapter = new SessionInsertionAdapter(this, database, 8);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM venues_categories WHERE componentId = ?";
            }
        };
    }

    @Override
    public void deleteByComponentId(int componentId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, componentId);
        // The statement is bound before the transaction begins and released only after it ends, in
        // finally, so a failed delete still returns it.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public void insertAll(List categories) {
        database.assertNotSuspendingTransaction();
        // The list goes in as one transaction; an exception skips setTransactionSuccessful and
        // endTransaction rolls the batch back.
        database.beginTransaction();
        try {
            insertAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<VenuesCategoryDB>> getVenuesCategories(int componentId) {
        // `order` is quoted because ORDER is an SQL keyword; rows come back in ascending order
        // value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venues_categories WHERE componentId=? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<List<VenuesCategoryDB>>() {
            @Override
            public List<VenuesCategoryDB> call() {
                // The Single reads once, so the query is released together with the cursor in
                // finally; an unknown component yields an empty list, not an error.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<VenuesCategoryDB> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readCategory(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Observable<List<VenuesCategoryCountRow>> observeVenuesCategoriesWithCount(int componentId) {
        // LEFT JOIN keeps categories without venues, and COUNT of their null venue_id gives 0: a
        // category with 3 venues and one with none yield counts 3 and 0. GROUP BY collapses the
        // joined rows back to one per category.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT venues_categories.*, COUNT(venues.venue_id) AS count FROM venues_categories LEFT JOIN venues ON venues.venuesCategoryId = venues_categories.venues_category_id WHERE venues_categories.componentId=? GROUP BY venues_categories.venues_category_id ORDER BY venues_categories.`order`", 1);
        query.bindLong(1, componentId);
        // Listing both tables makes the observable query again when either changes, so adding a
        // venue updates its category's count.
        return RxRoom.createObservable(database, false, new String[]{"venues_categories", "venues"}, new Callable<List<VenuesCategoryCountRow>>() {
            @Override
            public List<VenuesCategoryCountRow> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The count column comes from the alias in the query; readCategory reads the
                    // category columns from the same row.
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    List<VenuesCategoryCountRow> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new VenuesCategoryCountRow(readCategory(cursor), cursor.getInt(countIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The callable runs again on each change, so the query cannot be released after one
            // read and is released only when the callable is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /** The VenuesCategoryDB of the cursor's current row. */
    static VenuesCategoryDB readCategory(Cursor cursor) {
        // Each column index is looked up by name on every row, and getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column; both queries select every category
        // column.
        return new VenuesCategoryDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "venues_category_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "componentId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
    }
}
