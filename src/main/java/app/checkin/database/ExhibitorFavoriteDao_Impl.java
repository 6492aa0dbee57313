package app.checkin.database;

import androidx.room.RoomDatabase;

public final class ExhibitorFavoriteDao_Impl extends ExhibitorFavoriteDao {
    public final RoomDatabase database;

    public ExhibitorFavoriteDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
