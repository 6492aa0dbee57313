package news;

import androidx.room.RoomDatabase;

public final class NewsDao_Impl extends NewsDao {
    public final RoomDatabase database;

    public NewsDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
