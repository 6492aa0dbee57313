package quizapp;

import androidx.room.RoomDatabase;

public final class QuizAppResultDao_Impl extends QuizAppResultDao {
    public final RoomDatabase database;

    public QuizAppResultDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
