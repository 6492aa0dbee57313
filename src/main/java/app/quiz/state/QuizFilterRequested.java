/*
 * Quiz state with no data, shared through its static INSTANCE.
 */
package app.quiz.state;

public final class QuizFilterRequested extends QuizState {

    public static final QuizFilterRequested INSTANCE = new QuizFilterRequested();
}
