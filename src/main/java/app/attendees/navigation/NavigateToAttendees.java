package app.attendees.navigation;

/**
 * Value object. Equality and hash use both ids.
 */
public final class NavigateToAttendees {
    public final int currentEventId;
    public final int userTagIdToFilter;

    public NavigateToAttendees(int currentEventId, int userTagIdToFilter) {
        this.currentEventId = currentEventId;
        this.userTagIdToFilter = userTagIdToFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToAttendees navigateToAttendees)) {
            return false;
        }
        if (this.currentEventId != navigateToAttendees.currentEventId || this.userTagIdToFilter != navigateToAttendees.userTagIdToFilter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: currentEventId 2 and userTagIdToFilter 5 give 2*31+5 = 67. Large ids wrap on
        // int overflow.
        return (this.currentEventId * 31) + this.userTagIdToFilter;
    }

    @Override
    public final String toString() {
        return "NavigateToAttendees(currentEventId=" + this.currentEventId + ", userTagIdToFilter=" + this.userTagIdToFilter + ')';
    }
}
