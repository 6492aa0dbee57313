package quizapp;

import java.util.List;

/**
 * Room DAO of RoomDB.appSettingsDao: the quiz_responses table (QuizResponseDB rows), as QuizStorage
 * uses it.
 */
public abstract class AppSettingsDao {

    /** Inserts the responses, ignoring those whose key is stored. */
    public abstract void insertAll(List responses);

    /** Deletes the stored responses to a question. */
    public abstract void deleteByQuestionId(int quizQuestionId);

    /** Deletes the stored responses to the questions of a quiz. */
    public abstract void deleteByQuizId(int quizId);
}
