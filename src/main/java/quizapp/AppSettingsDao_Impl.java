package quizapp;

import androidx.room.RoomDatabase;

public final class AppSettingsDao_Impl extends AppSettingsDao {
    public final RoomDatabase database;

    public AppSettingsDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
