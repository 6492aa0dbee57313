/*
 * Quiz state asking to show the filter popup with the given filters. Equality uses List.equals, so
 * two states match when their lists hold equal elements in the same order, whatever the list
 * classes are.
 */
package app.quiz.state;

import java.util.List;

public final class ShowFilterPopup extends QuizState {

    public final List quizFilters;

    public ShowFilterPopup(List quizFilters) {
        this.quizFilters = quizFilters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFilterPopup)) {
            return false;
        }

        ShowFilterPopup that = (ShowFilterPopup) other;

        return quizFilters.equals(that.quizFilters);
    }

    @Override
    public int hashCode() {
        return quizFilters.hashCode();
    }

    @Override
    public String toString() {
        return "ShowFilterPopup(quizFilters=" +
                quizFilters +
                ")";
    }
}
