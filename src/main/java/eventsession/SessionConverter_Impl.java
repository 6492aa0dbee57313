package eventsession;

import androidx.room.RoomDatabase;

public final class SessionConverter_Impl extends SessionConverter {
    public final RoomDatabase database;

    public SessionConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
