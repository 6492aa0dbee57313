package agendaitem;

import androidx.room.RoomDatabase;

public final class AgendaComponentDao_Impl extends AgendaComponentDao {

    public AgendaComponentDao_Impl(RoomDatabase database) {
        super(database);
    }
}
