/*
 * Quiz state for a finished submission that carries the result model. Equality and hash defer
 * entirely to QuizResultDomainModel, so two successes match exactly when their results match under
 * that model's equals.
 */
package app.quiz.state;

import com.quaderel.domain.quiz.model.QuizResultDomainModel;

public final class QuizSubmitSuccess extends QuizState {

    public final QuizResultDomainModel quizResult;

    public QuizSubmitSuccess(QuizResultDomainModel quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizSubmitSuccess)) {
            return false;
        }

        QuizSubmitSuccess that = (QuizSubmitSuccess) other;

        return quizResult.equals(that.quizResult);
    }

    @Override
    public int hashCode() {
        return quizResult.hashCode();
    }

    @Override
    public String toString() {
        return "QuizSubmitSuccess(quizResult=" +
                quizResult +
                ")";
    }
}
