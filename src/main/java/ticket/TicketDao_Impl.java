/*
 * Implements the exhibitors DAO over Room. Each write except deleteByIds opens its own transaction
 * on the RoomDatabase. Inserts of exhibitors, their contact persons and their files go through
 * MultiEntityInsertAdapter kinds 24, 22 and 21. upsert inserts first and sends the rows the insert
 * skipped to updateAdapter, which binds them with the insert adapter's own binder. deleteIn builds
 * an IN list with one placeholder per id and serves both deleteByIds and
 * replaceContactPersonsAndAttachments.
 */
package ticket;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.database.insert.MultiEntityInsertAdapter;
import app.database.insert.UpdateAdapter;
import java.util.ArrayList;

import java.util.List;

public final class TicketDao_Impl extends TicketDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Compiled once and shared: acquire hands out the statement, and release gives it back so the
     * next update can bind it again.
     */
    public final SharedSQLiteStatement soldOutStatement;
    /** UPDATE of the exhibitors the insert found stored (kind 24), and the inserts of their contact persons (22) and files (21). */
    public final UpdateAdapter updateAdapter;
    public final MultiEntityInsertAdapter contactPersonsInsertAdapter;
    public final MultiEntityInsertAdapter attachmentsInsertAdapter;

    public TicketDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 24: INSERT OR IGNORE INTO exhibitors.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 24);
        // The update binds each exhibitor with the same bind method as the insert, so both write
        // the same columns.
        this.updateAdapter = new UpdateAdapter(database, 24, insertAdapter::bind);
        this.contactPersonsInsertAdapter = new MultiEntityInsertAdapter(this, database, 22);
        this.attachmentsInsertAdapter = new MultiEntityInsertAdapter(this, database, 21);
        this.soldOutStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE exhibitors SET soldOut = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List exhibitors) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(exhibitors);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateSoldOut(int exhibitorId, Boolean soldOut) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = soldOutStatement.acquire();
        // SQLite has no boolean type: null stays NULL, true is stored as 1 and false as 0.
        if (soldOut == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, soldOut ? 1 : 0);
        }
        statement.bindLong(2, exhibitorId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, so the shared statement is returned even when the update
            // throws.
            soldOutStatement.release(statement);
        }
    }

    @Override
    public List<Integer> retrieveExhibitorIds(int componentId) {
        database.assertNotSuspendingTransaction();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM exhibitors WHERE eventComponentId = ?", 1);
        query.bindLong(1, componentId);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized from the cursor's row count; a component with no stored exhibitors gives an
            // empty list, not null.
            List<Integer> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        deleteIn("exhibitors", "id", ids);
    }

    @Override
    public void upsert(List exhibitors) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> rowIds = insertAdapter.insertAndReturnIdsList(exhibitors);
            List<Object> stored = new ArrayList<>();
            for (int index = 0; index < rowIds.size(); index++) {
                // The OR IGNORE insert returns -1 for a row skipped because its key is stored. For
                // example, exhibitors 5 (new) and 7 (stored) give [rowid, -1], so only 7 goes to
                // the update.
                if (rowIds.get(index) == -1L) {
                    stored.add(exhibitors.get(index));
                }
            }
            // Runs inside the same transaction as the inserts, so a failed update also rolls back
            // the inserts.
            updateAdapter.handleMultiple(stored);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceContactPersonsAndAttachments(List<Integer> exhibitorIds, List contactPersons, List attachments) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Delete first, then insert, all in one transaction: the exhibitors' rows are replaced
            // all or nothing, and an exhibitor missing from the new lists ends with no contact
            // persons or files.
            deleteIn("exhibitor_contact_persons", "exhibitorId", exhibitorIds);
            deleteIn("exhibitor_attachments", "exhibitorId", exhibitorIds);
            contactPersonsInsertAdapter.insert(contactPersons);
            attachmentsInsertAdapter.insert(attachments);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** DELETE FROM table WHERE column IN (ids), one bound parameter an id. */
    private void deleteIn(String table, String column, List<Integer> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM ").append(table).append(" WHERE ").append(column).append(" IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        SupportSQLiteStatement statement = database.compileStatement(builder.append(")").toString());
        // SQLite parameters count from 1, and each id fills the next placeholder in list order;
        // ids [3, 8] give IN (?,?) with 3 at 1 and 8 at 2.
        int index = 1;
        for (Integer id : ids) {
            statement.bindLong(index++, id);
        }
        statement.executeUpdateDelete();
    }
}
