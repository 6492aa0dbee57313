package app.quiz.state;

/**
 * A state of the quiz screen: submitting, submitted, failed, dismissed, retried, or a filter change.
 */
public abstract class QuizState {
}
