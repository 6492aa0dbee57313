/*
 * Dashboard view state carrying loaded paginated event lists. Equality, hashing and text form
 * depend only on that list, so two states holding equal lists compare equal.
 */
package dashboard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaginatedEventListLoaded extends DashboardViewState {
    public final List paginatedEventLists;

    public PaginatedEventListLoaded(ArrayList list) {
        // Stored as given, with no copy and no null check, so hashCode needs a non-null list,
        // while equals accepts null through Intrinsics.areEqual.
        this.paginatedEventLists = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedEventListLoaded) || !Intrinsics.areEqual(this.paginatedEventLists, ((PaginatedEventListLoaded) obj).paginatedEventLists)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.paginatedEventLists.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("PaginatedEventListLoaded(paginatedEventLists="), this.paginatedEventLists, ')');
    }
}
