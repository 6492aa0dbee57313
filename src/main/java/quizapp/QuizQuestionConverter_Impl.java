package quizapp;

import androidx.room.RoomDatabase;

public final class QuizQuestionConverter_Impl extends QuizQuestionConverter {
    public final RoomDatabase database;

    public QuizQuestionConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
