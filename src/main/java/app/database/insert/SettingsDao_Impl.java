package app.database.insert;

import androidx.room.RoomDatabase;

public final class SettingsDao_Impl extends SettingsDao {
    public final RoomDatabase database;

    public SettingsDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
