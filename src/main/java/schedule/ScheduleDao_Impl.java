package schedule;

import androidx.room.RoomDatabase;

public final class ScheduleDao_Impl extends ScheduleDao {
    public final RoomDatabase database;

    public ScheduleDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
