package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

public final class SessionExtraDao_Impl extends SessionExtraDao {
    public final RoomDatabase database;

    public SessionExtraDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
