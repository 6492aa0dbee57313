/*
 * Quiz state reporting whether filters are applied; equality, hash and text form all rest on that
 * single flag.
 */
package app.quiz.state;

public final class FiltersStateUpdate extends QuizState {

    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersStateUpdate)) {
            return false;
        }

        FiltersStateUpdate that = (FiltersStateUpdate) other;

        return areFiltersApplied == that.areFiltersApplied;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, 1 for true and 0 for false, which keeps hashCode
        // consistent with equals.
        return areFiltersApplied ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FiltersStateUpdate(areFiltersApplied=" +
                areFiltersApplied +
                ")";
    }
}
