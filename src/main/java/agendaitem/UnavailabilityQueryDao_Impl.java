package agendaitem;

import androidx.room.RoomDatabase;

public final class UnavailabilityQueryDao_Impl extends UnavailabilityQueryDao {
    public final RoomDatabase database;

    public UnavailabilityQueryDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
