/*
 * Dashboard view state carrying the user's own events; equality, hashing and text form depend on
 * that list alone.
 */
package dashboard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyEventsLoaded extends DashboardViewState {
    public final List myEvents;

    public MyEventsLoaded(List list) {
        // Rejecting null here is what lets hashCode call the list directly. The list is kept as
        // given, not copied, so later changes to it show through.
        Intrinsics.checkNotNullParameter(list, "myEvents");
        this.myEvents = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyEventsLoaded) || !Intrinsics.areEqual(this.myEvents, ((MyEventsLoaded) obj).myEvents)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.myEvents.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("MyEventsLoaded(myEvents="), this.myEvents, ')');
    }
}
