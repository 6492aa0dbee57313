package quiz;

/**
 * Room DAO of RoomDB.quizQuestionDao. Its queries are added with the callers that use them.
 */
public abstract class QuizQuestionDao {
}
