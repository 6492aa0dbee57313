package com.quaderel.data.database.dao.friend;

import androidx.room.RoomDatabase;

public final class FriendRequestDao_Impl extends FriendRequestDao {
    public FriendRequestDao_Impl(RoomDatabase database) {
        super(database);
    }
}
