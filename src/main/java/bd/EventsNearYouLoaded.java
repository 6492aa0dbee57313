/*
 * Wraps a PaginatedEventList as one EventListUiModel state with value equality: two instances are
 * equal when their lists are equal under Intrinsics.areEqual, and the hash and text form come from
 * that list alone.
 */
package bd;

import kotlin.jvm.internal.Intrinsics;

import app.eventlist.PaginatedEventList;

public final class EventsNearYouLoaded extends EventListUiModel {
    public final PaginatedEventList eventsNearYou;

    public EventsNearYouLoaded(PaginatedEventList paginatedEventList) {
        this.eventsNearYou = paginatedEventList;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EventsNearYouLoaded)) {
            return false;
        }
        EventsNearYouLoaded eventsNearYouLoaded = (EventsNearYouLoaded) object;
        if (!Intrinsics.areEqual(this.eventsNearYou, eventsNearYouLoaded.eventsNearYou)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash comes from the wrapped list only, which keeps it consistent with equals.
        return this.eventsNearYou.hashCode();
    }

    public final String toString() {
        return "EventsNearYouLoaded(eventsNearYou=" + this.eventsNearYou + ")";
    }
}
