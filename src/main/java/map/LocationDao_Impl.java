package map;

import androidx.room.RoomDatabase;

public final class LocationDao_Impl extends LocationDao {
    public final RoomDatabase database;

    public LocationDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
