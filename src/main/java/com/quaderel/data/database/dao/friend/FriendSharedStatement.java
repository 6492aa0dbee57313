package com.quaderel.data.database.dao.friend;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements of the friends DAO. kind 0 clears the table; any other value deletes the
 * friend whose userId is bound at 1 (FriendDao_Impl.deleteById).
 */
public final class FriendSharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public FriendSharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "DELETE FROM friends";
        }
        return "DELETE FROM friends WHERE userId = ?";
    }
}
