/*
 * Result model wrapping the list of events found by a search, with equality and hashing over that
 * list.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.ArrayList;
import java.util.List;

public final class EventSearchDomainModel {

    public final List events;

    public EventSearchDomainModel(ArrayList events) {
        // Stores the list without a null check or a copy; hashCode throws NullPointerException if
        // the list is null.
        this.events = events;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSearchDomainModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.events, ((EventSearchDomainModel) obj).events);
    }

    public int hashCode() {
        return this.events.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EventSearchDomainModel(events=");
        return SharedHelpers.appendAndFinish(builder, this.events, ')');
    }
}
