package quizapp;

/**
 * Room DAO of RoomDB.quizAppDao. Its queries are added with the callers that use them.
 */
public abstract class QuizAppDao {
}
