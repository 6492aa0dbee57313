package meeting;

import androidx.room.RoomDatabase;

public final class MeetingRoomDao_Impl extends MeetingRoomDao {
    public final RoomDatabase database;

    public MeetingRoomDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
