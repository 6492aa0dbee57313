package com.quaderel.data.database.dao.privario;

import androidx.room.RoomDatabase;

public final class PrivaRioPhotoDao_Impl extends PrivaRioPhotoDao {
    public final RoomDatabase database;

    public PrivaRioPhotoDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
