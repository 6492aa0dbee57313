package agendaitem;

import androidx.room.RoomDatabase;

public final class AgendaNoteDao_Impl extends AgendaNoteDao {
    public final RoomDatabase database;

    public AgendaNoteDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
