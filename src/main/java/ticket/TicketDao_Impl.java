package ticket;

import androidx.room.RoomDatabase;

public final class TicketDao_Impl extends TicketDao {
    public final RoomDatabase database;

    public TicketDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
