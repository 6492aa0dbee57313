package quiz;

import app.ondevice.ServiceMapper;

/**
 * Room DAO of RoomDB.quizResultDao. Its queries are added with the callers that use them.
 */
public abstract class QuizResultDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();
}
