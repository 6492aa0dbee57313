package quiz;

/**
 * Room DAO of RoomDB.quizResultDao. Its queries are added with the callers that use them.
 */
public abstract class QuizResultDao {
}
