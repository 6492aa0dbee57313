package activity;

import androidx.room.RoomDatabase;

public final class ActivityDao_Impl extends ActivityDao {
    public final RoomDatabase database;

    public ActivityDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
