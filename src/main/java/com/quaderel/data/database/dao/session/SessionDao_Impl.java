package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

public final class SessionDao_Impl extends SessionDao {
    public final RoomDatabase database;

    public SessionDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
