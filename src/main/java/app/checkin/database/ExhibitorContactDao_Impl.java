package app.checkin.database;

import androidx.room.RoomDatabase;

public final class ExhibitorContactDao_Impl extends ExhibitorContactDao {
    public final RoomDatabase database;

    public ExhibitorContactDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
