package quizapp;

import androidx.room.RoomDatabase;

public final class QuizAnswerConverter_Impl extends QuizAnswerConverter {
    public final RoomDatabase database;

    public QuizAnswerConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
