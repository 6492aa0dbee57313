package quiz;

/**
 * Room DAO of RoomDB.quizDao. Its queries are added with the callers that use them.
 */
public abstract class QuizDao {
}
