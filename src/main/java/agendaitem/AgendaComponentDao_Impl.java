package agendaitem;

import androidx.room.RoomDatabase;

public final class AgendaComponentDao_Impl extends AgendaComponentDao {
    public final RoomDatabase database;

    public AgendaComponentDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
