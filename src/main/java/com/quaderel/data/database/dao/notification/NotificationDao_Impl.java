package com.quaderel.data.database.dao.notification;

import androidx.room.RoomDatabase;

public final class NotificationDao_Impl extends NotificationDao {
    public final RoomDatabase database;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
