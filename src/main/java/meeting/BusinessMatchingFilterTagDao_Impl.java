package meeting;

import androidx.room.RoomDatabase;

public final class BusinessMatchingFilterTagDao_Impl extends BusinessMatchingFilterTagDao {
    public final RoomDatabase database;

    public BusinessMatchingFilterTagDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
