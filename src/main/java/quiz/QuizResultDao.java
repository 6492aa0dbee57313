package quiz;

import converters.DatabaseConverters;

/**
 * Room DAO of RoomDB.quizResultDao. Its queries are added with the callers that use them.
 */
public abstract class QuizResultDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final DatabaseConverters converters = new DatabaseConverters();
}
