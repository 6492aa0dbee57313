package com.quaderel.data.database.dao.friend;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.friend.FriendDB;

/**
 * Room adapter for friends rows. kind 0 deletes by userId; any other value rewrites the row (the
 * table has only its key, userId).
 */
public final class FriendDeleteAdapter extends EntityDeletionOrUpdateAdapter<FriendDB> {
    public final int kind;

    public FriendDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FriendDB entity) {
        String userId = entity.userId;
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (this.kind != 0) {
            // The WHERE key of the update.
            if (userId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, userId);
            }
        }
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "DELETE FROM `friends` WHERE `userId` = ?";
        }
        return "UPDATE OR ABORT `friends` SET `userId` = ? WHERE `userId` = ?";
    }
}
