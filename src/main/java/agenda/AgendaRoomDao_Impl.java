package agenda;

import androidx.room.RoomDatabase;

public final class AgendaRoomDao_Impl extends AgendaRoomDao {
    public final RoomDatabase database;

    public AgendaRoomDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
