/*
 * Quiz state with no data, shared through its static INSTANCE.
 */
package app.quiz.state;

public final class QuizRetry extends QuizState {

    public static final QuizRetry INSTANCE = new QuizRetry();
}
