package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;

public final class InboxThreadDao_Impl extends InboxThreadDao {
    public final RoomDatabase database;

    public InboxThreadDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
