/*
 * Implements the badge-config DAO. Inserts go through a shared insert adapter, and deletes by
 * event reuse one compiled statement. Each operation runs in its own transaction, which is
 * committed only when the work completes without throwing.
 */
package app.checkin.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.MultiEntityInsertAdapter;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

public final class ExhibitorFavoriteDao_Impl extends ExhibitorFavoriteDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO event_badge_configs (kind 12 of the shared adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    /**
     * Hands out the compiled statement through acquire. Every acquire must be paired with a
     * release, or the shared statement stays held.
     */
    public final SharedSQLiteStatement deleteByEventIdStatement;

    public ExhibitorFavoriteDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 12);
        this.deleteByEventIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder is bound to the event id at index 1, because SQLite
                // parameter indexes start at 1.
                return "DELETE FROM event_badge_configs WHERE eventId = ?";
            }
        };
    }

    @Override
    public void insert(EventBadgeConfigDB config) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // If the adapter throws, the success mark is skipped, so endTransaction rolls the insert
        // back.
        try {
            this.insertAdapter.insert(config);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByEventId(int eventId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. The finally block
        // releases it even when the delete throws.
        final SupportSQLiteStatement statement = this.deleteByEventIdStatement.acquire();
        statement.bindLong(1, eventId);
        this.database.beginTransaction();
        try {
            // Removes every row for that event. When no row matches, nothing is deleted and no
            // error is raised.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release runs after endTransaction, so the statement is returned only once the
            // transaction has been closed.
            this.deleteByEventIdStatement.release(statement);
        }
    }
}
