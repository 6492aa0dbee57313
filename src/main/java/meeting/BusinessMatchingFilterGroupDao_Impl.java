package meeting;

import androidx.room.RoomDatabase;

public final class BusinessMatchingFilterGroupDao_Impl extends BusinessMatchingFilterGroupDao {
    public final RoomDatabase database;

    public BusinessMatchingFilterGroupDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
