package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;

/**
 * Value event holding an event id and a user tag filter. Two events are equal only when both ints
 * match.
 */
public final class NavigateToAttendees extends UserProfileAction {
    public final int currentEventId;
    public final int userTagIdToFilter;

    public NavigateToAttendees(int currentEventId, int userTagIdToFilter) {
        this.currentEventId = currentEventId;
        this.userTagIdToFilter = userTagIdToFilter;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToAttendees)) {
            return false;
        }
        NavigateToAttendees navigateToAttendees = (NavigateToAttendees) other;
        if (this.currentEventId != navigateToAttendees.currentEventId) {
            return false;
        }
        return this.userTagIdToFilter == navigateToAttendees.userTagIdToFilter;
    }

    public int hashCode() {
        // Example: event 5 and tag 7 hash to 5*31 + 7 = 162. Int overflow wraps around, which
        // still yields a usable hash.
        return (this.currentEventId * 31) + this.userTagIdToFilter;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NavigateToAttendees(currentEventId=");
        builder.append(this.currentEventId);
        builder.append(", userTagIdToFilter=");
        return SharedHelpers.appendIntAndFinish(builder, this.userTagIdToFilter, ')');
    }
}
