package quiz;

import androidx.room.RoomDatabase;

public final class QuizResultDao_Impl extends QuizResultDao {
    public final RoomDatabase database;

    public QuizResultDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
