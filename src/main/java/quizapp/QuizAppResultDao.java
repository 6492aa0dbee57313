package quizapp;

/**
 * Room DAO of RoomDB.quizAppResultDao. Its queries are added with the callers that use them.
 */
public abstract class QuizAppResultDao {
}
