package mapping;

import androidx.room.RoomDatabase;

public final class MapDao_Impl extends MapDao {
    public final RoomDatabase database;

    public MapDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
