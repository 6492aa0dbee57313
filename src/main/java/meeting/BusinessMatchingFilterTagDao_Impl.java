/*
 * Stores and removes meeting_filter_tags rows for BusinessMatchingFilterTagDao. insert replaces by
 * id: in one transaction it deletes every row whose id appears in the list through
 * deleteAllByTagIds, then inserts the whole list, so each stored tag is fully rewritten.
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

import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import java.util.ArrayList;
import java.util.List;

public final class BusinessMatchingFilterTagDao_Impl extends BusinessMatchingFilterTagDao {
    public final RoomDatabase database;

    /** Kind 6 of the shared insert adapter: INSERT OR IGNORE INTO meeting_filter_tags. */
    private final EntityInsertionAdapter insertionAdapter;

    public BusinessMatchingFilterTagDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 6 selects the tag table's insert in the shared adapter, and this DAO is passed as
        // its owner.
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 6);
    }

    @Override
    public List<Integer> selectTagIDsByFilterGroupId(int filterGroupId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM meeting_filter_tags WHERE pelraVanFilterGroupId = ?", 1);
        query.bindLong(1, filterGroupId);
        this.database.assertNotSuspendingTransaction();
        // The ids are sized from the cursor count; the cursor and the pooled query are freed in
        // finally, even on failure.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAllByTagIds(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM meeting_filter_tags WHERE id IN (");
        // One placeholder per id; the list size shapes the statement text, so it is compiled on
        // every call.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(sql.toString());
        int index = 1;
        for (Integer id : ids) {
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
    public void insert(List<PelraVanFilterTagDB> tags) {
        // Ids are collected in list order; a repeated id only repeats a placeholder in the delete.
        final List<Integer> ids = new ArrayList<Integer>(tags.size());
        for (PelraVanFilterTagDB tag : tags) {
            ids.add(tag.getId());
        }
        // deleteAllByTagIds opens its own transaction, which Room nests in this one, so a failing
        // insert also brings back the deleted rows.
        this.database.beginTransaction();
        try {
            deleteAllByTagIds(ids);
            // Every incoming id was just deleted, so no stored row can block a tag here; only a
            // repeated id inside the list can meet its own earlier copy.
            this.insertionAdapter.insert(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
