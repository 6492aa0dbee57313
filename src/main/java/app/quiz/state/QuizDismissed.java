/*
 * Quiz state with no data, shared through its static INSTANCE.
 */
package app.quiz.state;

public final class QuizDismissed extends QuizState {

    public static final QuizDismissed INSTANCE = new QuizDismissed();
}
