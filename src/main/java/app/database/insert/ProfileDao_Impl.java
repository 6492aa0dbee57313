package app.database.insert;

import androidx.room.RoomDatabase;

public final class ProfileDao_Impl extends ProfileDao {
    public final RoomDatabase database;

    public ProfileDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
