package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;

public final class InboxMessageDao_Impl extends InboxMessageDao {
    public final RoomDatabase database;

    public InboxMessageDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
