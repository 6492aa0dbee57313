package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements of SessionDiscussionPostWriter. Mode 1 is the one setFlag uses: it binds the
 * flag, then the post id. The writer also builds modes 0, 2 and 3, which no caller runs yet; their
 * SQL comes with the queries that need them.
 */
public final class SessionDiscussionPostFlagStatement extends SharedSQLiteStatement {
    public final int mode;

    public SessionDiscussionPostFlagStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        if (this.mode == 1) {
            // The count follows the flag only when the flag changes (setFlag runs again when the server answers).
            return "UPDATE session_discussion_posts SET likesCount = likesCount + (CASE WHEN isLiked = ?1 THEN 0 WHEN ?1 THEN 1 ELSE -1 END), isLiked = ?1 WHERE postId = ?2";
        }
        throw new IllegalStateException("No query for session discussion statement mode " + this.mode);
    }
}
