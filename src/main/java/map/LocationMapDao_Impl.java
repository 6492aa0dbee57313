package map;

import androidx.room.RoomDatabase;

public final class LocationMapDao_Impl extends LocationMapDao {
    public final RoomDatabase database;

    public LocationMapDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
