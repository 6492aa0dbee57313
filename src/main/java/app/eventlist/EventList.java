/*
 * Value holder for a titled, numbered list of events, in which title and events must be non-null
 * and equality, hash and text form are built from all three fields.
 */
package app.eventlist;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import android.support.v4.media.SharedHelpers;


public final class EventList {

    public final String title;

    public final int id;

    public final List events;

    public EventList(String title, int id, List events) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(events, "events");
        this.title = title;
        this.id = id;
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventList)) {
            return false;
        }
        EventList other = (EventList) obj;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        // List equality compares elements in order, so the same events in another order make two
        // instances unequal.
        if (!Intrinsics.areEqual(events, other.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (title*31 + id)*31 + events with the events hash added last, so a title hash of
        // 2, id 3 and an events hash of 4 give (2*31+3)*31+4 = 2019.
        return events.hashCode() + (((title.hashCode() * 31) + id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EventList(title=");
        builder.append(title);
        builder.append(", id=");
        builder.append(id);
        builder.append(", events=");
        return SharedHelpers.appendAndFinish(builder, events, ')');
    }
}
