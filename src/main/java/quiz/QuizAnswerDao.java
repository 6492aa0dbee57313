package quiz;

/**
 * Room DAO of RoomDB.quizAnswerDao. Its queries are added with the callers that use them.
 */
public abstract class QuizAnswerDao {
}
