/*
 * Carries a loaded PaginatedEventList as an EventListUiModel state. Equality, hash and text all
 * come from the one wrapped list, so two separately built states that hold equal lists compare
 * equal.
 */
package bd;

import kotlin.jvm.internal.Intrinsics;

import app.eventlist.PaginatedEventList;

public final class PaginatedEventListLoaded extends EventListUiModel {
    public final PaginatedEventList paginatedEventList;

    public PaginatedEventListLoaded(PaginatedEventList paginatedEventList) {
        this.paginatedEventList = paginatedEventList;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaginatedEventListLoaded)) {
            return false;
        }
        PaginatedEventListLoaded paginatedEventListLoaded = (PaginatedEventListLoaded) object;
        if (!Intrinsics.areEqual(this.paginatedEventList, paginatedEventListLoaded.paginatedEventList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing the list gives equal hashes to any two instances that equals accepts.
        return this.paginatedEventList.hashCode();
    }

    public final String toString() {
        return "PaginatedEventListLoaded(paginatedEventList=" + this.paginatedEventList + ")";
    }
}
