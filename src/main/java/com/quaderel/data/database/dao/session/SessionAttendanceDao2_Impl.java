package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

public final class SessionAttendanceDao2_Impl extends SessionAttendanceDao2 {
    public final RoomDatabase database;

    public SessionAttendanceDao2_Impl(RoomDatabase database) {
        this.database = database;
    }
}
