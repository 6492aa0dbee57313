/*
 * Dashboard view state carrying a loaded list of event lists; equality, hashing and text form all
 * depend on that list alone.
 */
package dashboard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventListLoaded extends DashboardViewState {
    public final List eventsLists;

    public EventListLoaded(ArrayList list) {
        // The list is stored as given, not copied, so later changes to it show through this state.
        this.eventsLists = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventListLoaded) || !Intrinsics.areEqual(this.eventsLists, ((EventListLoaded) obj).eventsLists)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null list here, while equals accepts null through Intrinsics.areEqual.
        return this.eventsLists.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("EventListLoaded(eventsLists="), this.eventsLists, ')');
    }
}
