package app.quiz.state;

/**
 * A refresh of the quizzes succeeded (its spinner stops). No fields, so one shared instance serves.
 */
public final class QuizRefreshed extends QuizState {
    public static final QuizRefreshed INSTANCE = new QuizRefreshed();
}
