package resource;

import androidx.room.RoomDatabase;

public final class ResourceDao_Impl extends ResourceDao {
    public final RoomDatabase database;

    public ResourceDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
