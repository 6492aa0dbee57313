package quiz;

import androidx.room.RoomDatabase;

public final class QuizQuestionDao_Impl extends QuizQuestionDao {
    public final RoomDatabase database;

    public QuizQuestionDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
