/*
 * Carries the target event, the user tag to filter by and a component id as an immutable message
 * for opening the attendee list. Instances with equal ids compare and hash alike, so they can
 * serve as map keys or be deduplicated.
 */
package app.attendees.navigation;

/**
 * Value object. Equality and hash use the three ids.
 */
public final class NavigateToAttendees {
    public final int currentEventId;
    public final int userTagIdToFilter;
    public final int componentId;

    public NavigateToAttendees(int currentEventId, int userTagIdToFilter, int componentId) {
        this.currentEventId = currentEventId;
        this.userTagIdToFilter = userTagIdToFilter;
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Pattern-matching instanceof rejects null and other types, and binds the cast value used
        // by the field checks below.
        if (!(obj instanceof NavigateToAttendees navigateToAttendees)) {
            return false;
        }
        if (this.currentEventId != navigateToAttendees.currentEventId || this.userTagIdToFilter != navigateToAttendees.userTagIdToFilter
                || this.componentId != navigateToAttendees.componentId) {
            return false;
        }
        return true;
    }

    /**
     * Example: ids (1, 2, 3) hash to ((1*31)+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        // Large ids wrap on int overflow.
        return (((this.currentEventId * 31) + this.userTagIdToFilter) * 31) + this.componentId;
    }

    @Override
    public final String toString() {
        return "NavigateToAttendees(currentEventId=" + this.currentEventId + ", userTagIdToFilter=" + this.userTagIdToFilter + ", componentId=" + this.componentId + ')';
    }
}
