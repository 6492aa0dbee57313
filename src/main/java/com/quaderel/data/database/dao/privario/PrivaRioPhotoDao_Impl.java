/*
 * Writes the photo_booth_photos table through the Room database: a batch insert through the shared
 * insert adapter, and four single-statement deletes and updates. Each SQL string is wrapped once
 * in a SharedSQLiteStatement by the statement helper. Each change goes through run, which binds
 * its long values to placeholders 1, 2, 3 in order, executes them in a transaction, and returns
 * the statement to Room. PrivaRioPhotoCallable reads through the public database field.
 */
package com.quaderel.data.database.dao.privario;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import java.util.List;

public final class PrivaRioPhotoDao_Impl extends PrivaRioPhotoDao {
    public final RoomDatabase database;

    /** INSERT OR IGNORE INTO photo_booth_photos (kind 14 of the inbox adapter). */
    public final MultiEntityInsertAdapter insertAdapter;

    public final SharedSQLiteStatement deleteByComponentIdStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateIsReportedStatement;
    public final SharedSQLiteStatement updateLikeStatement;

    public PrivaRioPhotoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 14);
        // Each placeholder order here must match the argument order passed to run in the matching
        // method below.
        this.deleteByComponentIdStatement = statement(database, "DELETE FROM photo_booth_photos WHERE componentId = ?");
        this.deleteByIdStatement = statement(database, "DELETE FROM photo_booth_photos WHERE photo_booth_photo_id = ?");
        this.updateIsReportedStatement = statement(database, "UPDATE photo_booth_photos SET isReported = ? WHERE photo_booth_photo_id = ?");
        this.updateLikeStatement = statement(database, "UPDATE photo_booth_photos SET isLiked = ?, likesCounter = ? WHERE photo_booth_photo_id = ?");
    }

    /**
     * The anonymous subclass captures sql, so every call builds a SharedSQLiteStatement that Room
     * compiles lazily on first acquire.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public void insertAll(List<PrivaRioPhotoDB> photos) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(photos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByComponentId(int componentId) {
        run(this.deleteByComponentIdStatement, componentId);
    }

    @Override
    public void deleteById(int photoId) {
        run(this.deleteByIdStatement, photoId);
    }

    @Override
    public void updateIsReported(int photoId, boolean isReported) {
        // Booleans are stored as integers, 1 for true and 0 for false; for example
        // updateIsReported(42, true) binds 1 then 42.
        run(this.updateIsReportedStatement, isReported ? 1 : 0, photoId);
    }

    @Override
    public void updateLike(int photoId, boolean isLiked, int likesCounter) {
        // updateLike(42, true, 5) binds isLiked=1 at position 1, likesCounter=5 at position 2 and
        // photo id 42 at position 3, matching the SET and WHERE order.
        run(this.updateLikeStatement, isLiked ? 1 : 0, likesCounter, photoId);
    }

    /** Binds the values in order and runs the statement in its own transaction. */
    private void run(SharedSQLiteStatement shared, long... values) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = shared.acquire();
        // SQL placeholders are 1-based, so values[0] goes to position 1; each int argument is
        // widened to long by the varargs call.
        for (int index = 0; index < values.length; index++) {
            statement.bindLong(index + 1, values[index]);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release sits in the finally block after endTransaction, so the statement is returned
            // even when executeUpdateDelete throws and the transaction rolls back.
            shared.release(statement);
        }
    }
}
