/*
 * Implements the resource category DAO on Room's runtime. Inserts go through a multi-entity
 * adapter inside one transaction. Both reads build the same ordered query through categoriesQuery
 * and map rows through readCategories. The one-shot read releases its pooled query after its
 * single run, while the observed read keeps the query for re-runs on table changes.
 */
package resource;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class ResourceDao_Impl extends ResourceDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    /** Deletes the categories of a resources component (bind 1: its id); their resources cascade. */
    public final SharedSQLiteStatement deleteStatement;

    public ResourceDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 20: INSERT OR IGNORE INTO resource_categories.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 20);
        // SharedSQLiteStatement keeps one compiled statement for reuse, handed out by acquire and
        // returned by release, so the SQL is not parsed again for each delete.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM resource_categories WHERE eventComponentId = ?";
            }
        };
    }

    @Override
    public void insertAll(List categories) {
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        database.beginTransaction();
        try {
            insertAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<ResourceCategoryDB>> getCategories(int componentId) {
        // The query is acquired and bound when getCategories is called, not when the Single is
        // subscribed.
        final RoomSQLiteQuery query = categoriesQuery(componentId);
        return RxRoom.createSingle(new Callable<List<ResourceCategoryDB>>() {
            @Override
            public List<ResourceCategoryDB> call() {
                try {
                    return readCategories(query);
                } finally {
                    query.release();
                }
            }
        });
    }

    @Override
    public Observable<List<ResourceCategoryDB>> observeCategories(int componentId) {
        final RoomSQLiteQuery query = categoriesQuery(componentId);
        // Listens on both tables, so a change to a category's resources also re-runs this query
        // even though only category rows are read.
        return RxRoom.createObservable(database, false, new String[]{"resource_categories", "resources"}, new Callable<List<ResourceCategoryDB>>() {
            @Override
            public List<ResourceCategoryDB> call() {
                return readCategories(query);
            }

            // Each table change re-runs this same bound query, so it cannot be released after a
            // call; it goes back to the pool only when the callable is garbage-collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    private static RoomSQLiteQuery categoriesQuery(int componentId) {
        // Backticks quote order, which is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId = ? ORDER BY `order`", 1);
        query.bindLong(1, componentId);
        return query;
    }

    private List<ResourceCategoryDB> readCategories(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up by name once per read and throw if a column is missing.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId");
            int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            List<ResourceCategoryDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ResourceCategoryDB(cursor.getInt(id), cursor.getString(name), cursor.getInt(componentId),
                        cursor.getInt(order), cursor.getString(createdAt), cursor.getString(updatedAt)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
