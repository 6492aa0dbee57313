/*
 * Dashboard view state carrying the paginated list of nearby events; equality, hashing and text
 * form depend only on that list.
 */
package dashboard;

import app.eventlist.PaginatedEventList;

import kotlin.jvm.internal.Intrinsics;

public final class EventsNearYouLoaded extends DashboardViewState {
    public final PaginatedEventList eventsNearYou;

    public EventsNearYouLoaded(PaginatedEventList paginatedEventList) {
        // Stored without a null check, so hashCode needs a non-null list, while equals accepts
        // null through Intrinsics.areEqual.
        this.eventsNearYou = paginatedEventList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsNearYouLoaded) || !Intrinsics.areEqual(this.eventsNearYou, ((EventsNearYouLoaded) obj).eventsNearYou)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.eventsNearYou.hashCode();
    }

    @Override
    public String toString() {
        return "EventsNearYouLoaded(eventsNearYou=" + this.eventsNearYou + ')';
    }
}
