/*
 * Wraps one event domain model as a SearchResult, comparing and hashing by that model only.
 */
package wd;

import com.quaderel.domain.event.model.EventDomainModel;

public final class EventResult extends SearchResult {
    public final EventDomainModel event;

    /**
     * Null is rejected before the field is set, so the field is never null after construction.
     */
    public EventResult(EventDomainModel event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventResult)) {
            return false;
        }
        EventResult eventResult = (EventResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.event, eventResult.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the class label around the event's own string form.
        return "EventResult(event=" + this.event + ")";
    }
}
