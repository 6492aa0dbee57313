package agendaitem;

import androidx.room.RoomDatabase;

public final class AgendaItemDao_Impl extends AgendaItemDao {
    public final RoomDatabase database;

    public AgendaItemDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
