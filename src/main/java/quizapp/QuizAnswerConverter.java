package quizapp;

import java.util.List;

/**
 * Room DAO of RoomDB.quizAppAnswerDao: the quiz_answers table (QuizAnswerDB rows), as QuizStorage
 * uses it.
 */
public abstract class QuizAnswerConverter {

    /** Inserts the answers, ignoring those whose key is stored. */
    public abstract void insertAll(List answers);
}
