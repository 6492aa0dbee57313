package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;

/**
 * Value event holding an event id, a user tag filter and the event's attendees component. Two
 * events are equal only when all three ints match.
 */
public final class NavigateToAttendees extends UserProfileAction {
    public final int currentEventId;
    public final int userTagIdToFilter;
    public final int componentId;

    public NavigateToAttendees(int currentEventId, int userTagIdToFilter, int componentId) {
        this.currentEventId = currentEventId;
        this.userTagIdToFilter = userTagIdToFilter;
        this.componentId = componentId;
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
        return this.userTagIdToFilter == navigateToAttendees.userTagIdToFilter && this.componentId == navigateToAttendees.componentId;
    }

    public int hashCode() {
        // Int overflow wraps around, which still yields a usable hash.
        return (((this.currentEventId * 31) + this.userTagIdToFilter) * 31) + this.componentId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NavigateToAttendees(currentEventId=");
        builder.append(this.currentEventId);
        builder.append(", userTagIdToFilter=");
        builder.append(this.userTagIdToFilter);
        builder.append(", componentId=");
        return SharedHelpers.appendIntAndFinish(builder, this.componentId, ')');
    }
}
