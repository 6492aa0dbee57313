package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;

public final class InboxThreadUserJoinDao_Impl extends InboxThreadUserJoinDao {
    public final RoomDatabase database;

    public InboxThreadUserJoinDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
