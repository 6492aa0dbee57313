/*
 * Notification event recording that filters were applied, with a flag for a filters indicator.
 * Instances with the same flag are equal.
 */
package app.notifications;

public final class FiltersApplied extends NotificationEvent {
    public final boolean withFiltersIndicator;

    public FiltersApplied(boolean withFiltersIndicator) {
        this.withFiltersIndicator = withFiltersIndicator;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FiltersApplied)) {
            return false;
        }
        return this.withFiltersIndicator == ((FiltersApplied) object).withFiltersIndicator;
    }

    public final int hashCode() {
        boolean flag = this.withFiltersIndicator;
        // Both branches of the nested conditional give 1, so true hashes to 1 and false to 0, in
        // line with the flag comparison in equals.
        return flag ? 1 : flag ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FiltersApplied(withFiltersIndicator=");
        return android.support.v4.media.SharedHelpers.appendBooleanAndFinish(sb, this.withFiltersIndicator, ')');
    }
}
