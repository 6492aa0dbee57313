/*
 * Implements the resources DAO on Room's runtime. Inserts run through a multi-entity adapter in
 * one transaction. The component query joins each resource to its category, which lets it filter
 * by component and sort by category order. Each row becomes a ResourceDB whose kind is wrapped in
 * StoredResourceType, which compares by value so that kinds read from storage match those built
 * elsewhere.
 */
package resource;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.domain.resources.ResourceType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public final class ResourceTypeConverter_Impl extends ResourceTypeConverter {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;

    public ResourceTypeConverter_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 21: INSERT OR IGNORE INTO resources.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 21);
    }

    @Override
    public void insertAll(List resources) {
        database.assertNotSuspendingTransaction();
        // All rows commit together; an exception before setTransactionSuccessful makes
        // endTransaction roll back the whole batch.
        database.beginTransaction();
        try {
            insertAdapter.insert(resources);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<ResourceDB>> getResourcesFromComponents(List<Integer> componentIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT resources.* FROM resources INNER JOIN resource_categories ON resource_categories.id = resources.resourcesCategoryId WHERE resource_categories.eventComponentId IN (");
        // One placeholder per id: for ids [5, 9] the clause reads IN (?,?) and binds 5 at index 1
        // and 9 at index 2. An empty list gives IN (), which SQLite accepts and which matches no
        // row.
        StringUtil.appendPlaceholders(builder, componentIds.size());
        builder.append(") ORDER BY resource_categories.`order`, resources.`order`");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), componentIds.size());
        int index = 1;
        for (Integer componentId : componentIds) {
            // Each Integer is unboxed for bindLong, so a null id throws NullPointerException
            // before any query runs.
            query.bindLong(index++, componentId);
        }
        return RxRoom.createSingle(() -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "resourcesCategoryId");
                int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int type = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
                int html = CursorUtil.getColumnIndexOrThrow(cursor, "html");
                int css = CursorUtil.getColumnIndexOrThrow(cursor, "css");
                int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                List<ResourceDB> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Only html, css and url are checked with isNull and may come back as null;
                    // the other columns are read directly.
                    result.add(new ResourceDB(cursor.getInt(id), cursor.getString(title), cursor.getInt(categoryId),
                            cursor.getInt(order), new StoredResourceType(cursor.getString(type)),
                            cursor.isNull(html) ? null : cursor.getString(html), cursor.isNull(css) ? null : cursor.getString(css),
                            cursor.isNull(url) ? null : cursor.getString(url), cursor.getString(createdAt), cursor.getString(updatedAt)));
                }
                return result;
            } finally {
                cursor.close();
                // Released after the single read because the query was bound once, at call time,
                // for this one Single.
                query.release();
            }
        });
    }

    /** A stored resource kind by its value (the kinds get their own objects with the resource screens); equal by value. */
    private static final class StoredResourceType extends ResourceType {
        StoredResourceType(String value) {
            super(value);
        }

        @Override
        public boolean equals(Object other) {
            // Matches any ResourceType with an equal value, not only another StoredResourceType,
            // so a stored kind compares equal to the app's own kind objects.
            return other instanceof ResourceType && ((ResourceType) other).getValue().equals(getValue());
        }

        @Override
        public int hashCode() {
            // Hashes the value alone, so objects that are equal also hash equal, as HashMap and
            // HashSet need.
            return getValue().hashCode();
        }
    }
}
