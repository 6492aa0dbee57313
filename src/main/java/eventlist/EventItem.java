/*
 * Wraps one event as an entry of the EventListItem family. Value equality, hash and string form
 * depend only on the wrapped event.
 */
package eventlist;

import com.quaderel.domain.event.model.EventDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class EventItem extends EventListItem {

    public final EventDomainModel event;

    public EventItem(EventDomainModel eventDomainModel) {
        // The event is checked non-null here, which hashCode relies on when it dereferences it.
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        this.event = eventDomainModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((EventItem) obj).event);
    }

    public int hashCode() {
        return this.event.hashCode();
    }

    public String toString() {
        return "EventItem(event=" + this.event + ')';
    }
}
