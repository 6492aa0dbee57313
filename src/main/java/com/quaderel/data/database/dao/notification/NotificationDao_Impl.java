/*
 * Runs the notifications table's writes against the Room database: a batch insert through the
 * shared insert adapter, and three single-statement changes (delete all, delete by id, set
 * readAt), each in its own transaction. Each change borrows its precompiled SharedSQLiteStatement
 * with acquire, binds it, executes it, and hands it back with release in a finally block, so later
 * calls reuse the same compiled SQL. Reads run elsewhere, through NotificationQueryCallable, which
 * uses the public database field of this class.
 */
package com.quaderel.data.database.dao.notification;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.List;

public final class NotificationDao_Impl extends NotificationDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO notifications (kind 10 of the inbox adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    /**
     * Room compiles each statement once and lends it out through acquire/release, so these three
     * are reused across calls rather than rebuilt.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateReadAtStatement;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 10);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notifications";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notifications WHERE notification_id = ?";
            }
        };
        this.updateReadAtStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE notifications SET readAt = ? WHERE notification_id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<NotificationDB> notifications) {
        // The whole list goes in one transaction; because of INSERT OR IGNORE, a list holding an
        // id that is already stored skips that row instead of failing the batch.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(notifications);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release runs after endTransaction and also when the delete throws, so the shared
            // statement is always handed back to Room.
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void deleteById(int notificationId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, notificationId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    @Override
    public void updateReadAt(int notificationId, Long readAt) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateReadAtStatement.acquire();
        // A null readAt is bound as SQL NULL, which marks the notification unread again; for
        // example updateReadAt(7, null) runs UPDATE ... SET readAt = NULL WHERE notification_id =
        // 7.
        if (readAt == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, readAt);
        }
        // Position 2 is the WHERE placeholder, after readAt at position 1, matching the order in
        // the UPDATE text.
        statement.bindLong(2, notificationId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateReadAtStatement.release(statement);
        }
    }
}
