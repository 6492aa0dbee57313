package db.eventcoupon;

import androidx.room.RoomDatabase;

public final class PhotoTagDao_Impl extends PhotoTagDao {
    public final RoomDatabase database;

    public PhotoTagDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
