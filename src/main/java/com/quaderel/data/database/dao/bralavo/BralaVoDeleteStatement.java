package com.quaderel.data.database.dao.bralavo;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared DELETE statements of BralaVoDao_Impl, each bound with one id: mode 0 one comment
 * (deleteComment), 2 the comments of a channel's threads (deleteThreadCommentsByChannelId), 5 one
 * thread (deleteThread). The DAO also builds modes 1, 3 and 4, which no caller runs yet;
 * their SQL comes with the queries that need them.
 */
public final class BralaVoDeleteStatement extends SharedSQLiteStatement {
    public final int mode;

    public BralaVoDeleteStatement(final RoomDatabase database, final int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM bralavo_comments WHERE comment_id = ?";
            case 2:
                return "DELETE FROM bralavo_comments WHERE threadId IN (SELECT thread_id FROM bralavo_threads WHERE channelId = ?)";
            case 5:
                return "DELETE FROM bralavo_threads WHERE thread_id = ?";
            default:
                throw new IllegalStateException("No query for bralavo statement mode " + this.mode);
        }
    }
}
