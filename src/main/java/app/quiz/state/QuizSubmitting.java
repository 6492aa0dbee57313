/*
 * Quiz state with no data, shared through its static INSTANCE.
 */
package app.quiz.state;

public final class QuizSubmitting extends QuizState {

    public static final QuizSubmitting INSTANCE = new QuizSubmitting();
}
