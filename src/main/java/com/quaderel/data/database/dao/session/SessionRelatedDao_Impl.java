package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

public final class SessionRelatedDao_Impl extends SessionRelatedDao {
    public final RoomDatabase database;

    public SessionRelatedDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
