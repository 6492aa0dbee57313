/*
 * Room compiles createQuery once and calls bind for each entity, so the mode fixed at construction
 * chooses both the SQL text and the placeholder layout that bind fills.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.quaderel.data.database.model.session.SessionDiscussionPostDB;

/**
 * Delete/update adapter for session_discussion_posts. Mode 0 deletes by key; any other mode
 * updates every column. The SQL and the binding agree on placeholder positions.
 */
public final class SessionDiscussionPostStatement extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public SessionDiscussionPostStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final SessionDiscussionPostDB db = (SessionDiscussionPostDB) o;
        // The cast requires the statement to be a FrameworkSQLiteProgram; any other statement type
        // throws ClassCastException.
        final FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) statement;
        if (this.mode == 0) {
            program.bindLong(1, db.postId);
            return;
        }
        // Positions 1–7 fill the SET list in column order, and position 8 is the WHERE key. postId
        // is bound twice, so the key is set to its own value.
        program.bindLong(1, db.postId);
        program.bindLong(2, db.sessionId);
        if (db.userId == null) {
            program.bindNull(3);
        } else {
            program.bindString(3, db.userId);
        }
        // Only userId can be bound as NULL. The framework's bindString throws on a null message.
        program.bindString(4, db.message);
        program.bindLong(5, db.createdAtTimestamp);
        program.bindLong(6, db.likesCount);
        // The boolean is stored as 1 or 0, which the data source reads back with != 0.
        program.bindLong(7, db.isLiked ? 1 : 0);
        program.bindLong(8, db.postId);
    }

    @Override
    public final String createQuery() {
        if (this.mode == 0) {
            return "DELETE FROM `session_discussion_posts` WHERE `postId` = ?";
        }
        return "UPDATE OR ABORT `session_discussion_posts` SET `postId` = ?,`sessionId` = ?,`userId` = ?,`message` = ?,`createdAtTimestamp` = ?,`likesCount` = ?,`isLiked` = ? WHERE `postId` = ?";
    }
}
