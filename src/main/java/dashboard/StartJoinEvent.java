/*
 * Dashboard view state that carries one event the user is starting to join; equality, hashing and
 * text form follow that event alone.
 */
package dashboard;

import com.quaderel.domain.event.model.EventDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class StartJoinEvent extends DashboardViewState {
    public final EventDomainModel event;

    public StartJoinEvent(EventDomainModel eventDomainModel) {
        // Null is rejected here, which lets hashCode and toString use the event directly.
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        this.event = eventDomainModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartJoinEvent) || !Intrinsics.areEqual(this.event, ((StartJoinEvent) obj).event)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public String toString() {
        return "StartJoinEvent(event=" + this.event + ')';
    }
}
