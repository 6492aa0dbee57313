package quizapp;

/**
 * Room DAO of RoomDB.quizAppQuestionDao. Its queries are added with the callers that use them.
 */
public abstract class QuizQuestionConverter {
}
