package quizapp;

/**
 * Room DAO of RoomDB.quizAppAnswerDao. Its queries are added with the callers that use them.
 */
public abstract class QuizAnswerConverter {
}
