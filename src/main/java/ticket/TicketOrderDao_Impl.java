package ticket;

import androidx.room.RoomDatabase;

public final class TicketOrderDao_Impl extends TicketOrderDao {
    public final RoomDatabase database;

    public TicketOrderDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
