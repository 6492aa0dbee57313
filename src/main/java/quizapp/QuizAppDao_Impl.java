package quizapp;

import androidx.room.RoomDatabase;

public final class QuizAppDao_Impl extends QuizAppDao {
    public final RoomDatabase database;

    public QuizAppDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
