package meeting;

import androidx.room.RoomDatabase;

public final class BusinessMatchingFilterGroupComponentJoinDao_Impl extends BusinessMatchingFilterGroupComponentJoinDao {
    public final RoomDatabase database;

    public BusinessMatchingFilterGroupComponentJoinDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
