/*
 * Quiz state for a failed submission that carries the error. Equality and hash defer to the
 * Throwable, which by itself compares by identity. Two errors with the same message therefore
 * differ unless a subclass overrides equals.
 */
package app.quiz.state;

public final class QuizSubmitError extends QuizState {

    public final Throwable throwable;

    public QuizSubmitError(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizSubmitError)) {
            return false;
        }

        QuizSubmitError that = (QuizSubmitError) other;

        return throwable.equals(that.throwable);
    }

    @Override
    public int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public String toString() {
        return "QuizSubmitError(throwable=" +
                throwable +
                ")";
    }
}
