package resource;

import androidx.room.RoomDatabase;

public final class ResourceTypeConverter_Impl extends ResourceTypeConverter {
    public final RoomDatabase database;

    public ResourceTypeConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
