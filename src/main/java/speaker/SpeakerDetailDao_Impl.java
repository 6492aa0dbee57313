/*
 * Writes the event_addons table. insertAll runs the shared multi-entity insert adapter inside one
 * transaction, and deleteAll runs a reusable DELETE statement the same way.
 */
package speaker;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.ticket.EventAddonDB;

import java.util.List;

public final class SpeakerDetailDao_Impl extends SpeakerDetailDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO event_addons (kind 17 of the shared adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public SpeakerDetailDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 17);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_addons";
            }
        };
    }

    @Override
    public void insertAll(List<EventAddonDB> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            // Success is marked only after every row is inserted, so a failure part way through
            // ends the transaction without it and the rows already written are rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
