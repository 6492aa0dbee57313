/*
 * Schedule action that reports whether filters are applied, compared by that single flag.
 */
package o8;

public final class FiltersStateUpdate extends MyScheduleAction {
    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FiltersStateUpdate)) return false;

        FiltersStateUpdate toCompare = (FiltersStateUpdate) other;

        // The flag is the only state, so it alone decides equality.
        if (this.areFiltersApplied != toCompare.areFiltersApplied) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so the two possible values never collide.
        return (this.areFiltersApplied ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FiltersStateUpdate(areFiltersApplied=" + this.areFiltersApplied + ')';
    }
}
