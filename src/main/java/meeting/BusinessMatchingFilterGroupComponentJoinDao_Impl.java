/*
 * Implements the component-to-filter-group join DAO on Room. It reads a component's group ids,
 * deletes its joins for a given set of groups, and inserts joins through the shared kind-4 insert
 * adapter. Both writes run in their own transaction. Every method first asserts that it is not
 * inside a suspending transaction.
 */
package meeting;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;

import java.util.ArrayList;
import java.util.List;

public final class BusinessMatchingFilterGroupComponentJoinDao_Impl extends BusinessMatchingFilterGroupComponentJoinDao {
    public final RoomDatabase database;

    /** Kind 4 of the shared insert adapter: INSERT OR IGNORE INTO meeting_filter_groups_component_joins. */
    private final EntityInsertionAdapter insertionAdapter;

    public BusinessMatchingFilterGroupComponentJoinDao_Impl(RoomDatabase database) {
        super(database);
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 4);
    }

    @Override
    public List<Integer> selectFiltersGroupFromComponent(int componentId) {
        // The query comes from Room's pool; the finally closes the cursor and then releases the
        // query back to the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT pelraVanFilterGroupId FROM meeting_filter_groups_component_joins WHERE componentId = ?", 1);
        query.bindLong(1, componentId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is the only selected column, pelraVanFilterGroupId.
                result.add(cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteComponentFiltersByGroupIds(int componentId, List<Integer> groupsIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per group id. For groupsIds [4, 7] the SQL ends in IN
        // (?,?), with componentId bound at 1, 4 at 2 and 7 at 3. An empty list gives IN (), which
        // SQLite matches against nothing, so no row is deleted.
        sql.append("DELETE FROM meeting_filter_groups_component_joins WHERE componentId = ? AND pelraVanFilterGroupId IN (");
        StringUtil.appendPlaceholders(sql, groupsIds.size());
        sql.append(")");
        // Compiled anew on each call, because the number of placeholders changes with groupsIds.
        final SupportSQLiteStatement statement = this.database.compileStatement(sql.toString());
        statement.bindLong(1, componentId);
        int index = 2;
        for (Integer id : groupsIds) {
            statement.bindLong(index++, id);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(List<PelraVanFilterGroupComponentJoinDB> joins) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Stored joins are left as they are (INSERT OR IGNORE), and the whole list is one
            // transaction, so an exception part way through stores none of the joins.
            this.insertionAdapter.insert(joins);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
