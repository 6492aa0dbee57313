package map;

import androidx.room.RoomDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    public final RoomDatabase database;

    public AppDatabase_Impl(RoomDatabase database) {
        this.database = database;
    }
}
