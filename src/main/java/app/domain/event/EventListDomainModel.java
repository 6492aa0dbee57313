/*
 * Titled, numbered list of events used as a domain model, compared and hashed over title, id and
 * events together.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.ArrayList;
import java.util.List;

public final class EventListDomainModel {

    public final List events;
    public final int id;
    public final String title;

    /**
     * Only title is null-checked; the events list is kept as given, so later changes to that list
     * change this object's equality and hash.
     */
    public EventListDomainModel(String title, int id, ArrayList events) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.id = id;
        this.events = events;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventListDomainModel)) {
            return false;
        }
        EventListDomainModel eventListDomainModel = (EventListDomainModel) obj;
        return Intrinsics.areEqual(this.title, eventListDomainModel.title) && this.id == eventListDomainModel.id && Intrinsics.areEqual(this.events, eventListDomainModel.events);
    }

    public int hashCode() {
        // Computed as (title*31 + id)*31 + events; for a title hash of 10, id 1 and an empty list
        // that is 311*31 + 1 = 9642.
        return this.events.hashCode() + (((this.title.hashCode() * 31) + this.id) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EventListDomainModel(title=");
        builder.append(this.title);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", events=");
        return SharedHelpers.appendAndFinish(builder, this.events, ')');
    }
}
