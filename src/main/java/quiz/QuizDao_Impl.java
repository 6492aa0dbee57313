package quiz;

import androidx.room.RoomDatabase;

public final class QuizDao_Impl extends QuizDao {
    public final RoomDatabase database;

    public QuizDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
