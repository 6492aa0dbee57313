package meeting;

import androidx.room.RoomDatabase;

public final class MeetingAttendeeDao_Impl extends MeetingAttendeeDao {
    public final RoomDatabase database;

    public MeetingAttendeeDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
