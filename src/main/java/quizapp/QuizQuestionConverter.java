package quizapp;

import java.util.List;

/**
 * Room DAO of RoomDB.quizAppQuestionDao: the quiz_questions table (QuizQuestionDB rows), as
 * QuizStorage uses it.
 */
public abstract class QuizQuestionConverter {

    /** Inserts the questions, ignoring those whose key is stored. */
    public abstract void insertAll(List questions);
}
