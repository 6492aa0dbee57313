/*
 * Holds one event id as a value type whose equality and hash depend only on that int.
 */
package app.domain.event;

import android.support.v4.media.SharedHelpers;

public final class EventIdDomainBody {

    public final int eventId;

    public EventIdDomainBody(int eventId) {
        this.eventId = eventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventIdDomainBody)) {
            return false;
        }
        return this.eventId == ((EventIdDomainBody) obj).eventId;
    }

    public int hashCode() {
        // The hash is the id itself, so event 7 hashes to 7 and equal ids always give equal
        // hashes.
        return this.eventId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EventIdDomainBody(eventId=");
        return SharedHelpers.appendIntAndFinish(builder, this.eventId, ')');
    }
}
