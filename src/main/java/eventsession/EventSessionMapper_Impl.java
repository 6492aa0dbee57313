package eventsession;

import androidx.room.RoomDatabase;

public final class EventSessionMapper_Impl extends EventSessionMapper {
    public final RoomDatabase database;

    public EventSessionMapper_Impl(RoomDatabase database) {
        this.database = database;
    }
}
