/*
 * Stores and removes meeting_filter_groups rows for BusinessMatchingFilterGroupDao. Reads and
 * deletes each run one statement. insert first tries an insert of the whole list, then updates
 * only the groups whose insert was skipped, all in one transaction. A stored group therefore keeps
 * its row, and whatever refers to it, rather than being replaced.
 */
package meeting;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;

import java.util.ArrayList;
import java.util.List;

public final class BusinessMatchingFilterGroupDao_Impl extends BusinessMatchingFilterGroupDao {
    /**
     * Holds the same object as the base class's db; the methods here go through this field.
     */
    public final RoomDatabase database;

    /** Kind 5 of the shared insert adapter: INSERT OR IGNORE INTO meeting_filter_groups. */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Rewrites a stored group by id; insert uses it only for groups whose insert returned -1.
     */
    private final EntityDeletionOrUpdateAdapter<PelraVanFilterGroupDB> updateAdapter;

    public BusinessMatchingFilterGroupDao_Impl(RoomDatabase database) {
        super(database);
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 5);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PelraVanFilterGroupDB>(database) {
            @Override
            protected String createQuery() {
                // The same id fills both the SET and the WHERE, so the update rewrites an existing
                // row in place and never moves it; the nine placeholders match bind indexes 1 to
                // 9.
                return "UPDATE OR ABORT `meeting_filter_groups` SET `id` = ?,`eventId` = ?,`name` = ?,`order` = ?,`multiChoice` = ?,`required` = ?,`question` = ?,`questionVisible` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PelraVanFilterGroupDB group) {
                statement.bindLong(1, group.getId());
                statement.bindLong(2, group.getEventId());
                statement.bindString(3, group.getName());
                statement.bindLong(4, group.getOrder());
                // Booleans are stored as 1 or 0, which FilterGroupCallable reads back with != 0.
                statement.bindLong(5, group.getMultiChoice() ? 1 : 0);
                statement.bindLong(6, group.getRequired() ? 1 : 0);
                statement.bindString(7, group.getQuestion());
                statement.bindLong(8, group.getQuestionVisible() ? 1 : 0);
                statement.bindLong(9, group.getId());
            }
        };
    }

    @Override
    public List<Integer> selectIDsByEventId(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM meeting_filter_groups WHERE eventId = ?", 1);
        query.bindLong(1, eventId);
        this.database.assertNotSuspendingTransaction();
        // The id list is sized from the cursor count; the cursor and the pooled query are freed in
        // finally, even when a read throws.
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
    public void deleteAllByIDs(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per id, so the SQL text depends on the list size and is
        // compiled on each call instead of being shared.
        sql.append("DELETE FROM meeting_filter_groups WHERE id IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final SupportSQLiteStatement statement = this.database.compileStatement(sql.toString());
        int index = 1;
        for (Integer id : ids) {
            statement.bindLong(index++, id);
        }
        // Ids are bound before the transaction opens; without setTransactionSuccessful,
        // endTransaction would roll the delete back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(List<PelraVanFilterGroupDB> groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each returned row id lines up with the group at the same index, and -1 marks a group
            // whose insert did not happen because its id is already stored.
            final List<Long> rowIds = this.insertionAdapter.insertAndReturnIdsList(groups);
            final List<PelraVanFilterGroupDB> present = new ArrayList<PelraVanFilterGroupDB>();
            for (int index = 0; index < rowIds.size(); index++) {
                // Example: for groups with ids 3 and 8 where only 8 is stored, the list is [rowid,
                // -1], so only the id-8 group goes to the update. If id 3 appears twice and is
                // new, the first copy is inserted and the second updates it, so the later copy
                // wins.
                if (rowIds.get(index) == -1L) {
                    present.add(groups.get(index));
                }
            }
            // Runs in the same transaction as the insert, so a failing update also undoes the new
            // rows.
            this.updateAdapter.handleMultiple(present);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
