package quiz;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.quiz.QuizResultDB;

/**
 * Room DAO of RoomDB.quizResultDao: the quiz_results table (QuizResultDB rows), as QuizStorage uses
 * it.
 */
public abstract class QuizResultDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();

    /** Stores the result of a quiz, replacing the stored one. */
    public abstract void replace(QuizResultDB result);
}
