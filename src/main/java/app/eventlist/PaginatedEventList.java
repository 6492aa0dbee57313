/*
 * Holds a paged LiveData of events with its title, an optional list id and optional user
 * coordinates, and compares instances by all four fields. The constructor takes a defaults mask
 * whose bits can clear the optional fields before they are stored, and title is the only field
 * checked for null.
 */
package app.eventlist;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import com.quaderel.domain.event.model.EventDomainModel;


import kotlin.Pair;

public final class PaginatedEventList {

    public final LiveData<PagedList<EventDomainModel>> livePagedLists;

    public final String title;

    public final Integer eventListId;

    public final Pair userCoordinates;

    public PaginatedEventList(LiveData<PagedList<EventDomainModel>> livePagedLists, String title, Integer eventListId, Pair userCoordinates, int defaultsMask) {
        // Bits 4 and 8 of the mask replace the event list id and the coordinates with null.
        eventListId = (defaultsMask & 4) != 0 ? null : eventListId;
        // Other mask bits, including 1 and 2, change nothing here, and livePagedLists and title
        // are kept whatever the mask holds.
        userCoordinates = (defaultsMask & 8) != 0 ? null : userCoordinates;
        // The null check runs after the mask is applied, so a null title throws whatever the mask
        // holds.
        Intrinsics.checkNotNullParameter(title, "title");
        this.livePagedLists = livePagedLists;
        this.title = title;
        this.eventListId = eventListId;
        this.userCoordinates = userCoordinates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedEventList)) {
            return false;
        }
        PaginatedEventList other = (PaginatedEventList) obj;
        if (!Intrinsics.areEqual(livePagedLists, other.livePagedLists)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventListId, other.eventListId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userCoordinates, other.userCoordinates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // livePagedLists must be non-null here because its hashCode is called directly, while the
        // two optional fields below add 0 when null.
        int titleHash = SharedHelpers.hashStringInto(title, livePagedLists.hashCode() * 31, 31);
        Integer integer = eventListId;
        int idHash = (titleHash + (integer == null ? 0 : integer.hashCode())) * 31;
        Pair pair = userCoordinates;
        return idHash + (pair != null ? pair.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null optional fields print as null through string concatenation.
        return "PaginatedEventList(livePagedLists=" + livePagedLists + ", title=" + title + ", eventListId=" + eventListId + ", userCoordinates=" + userCoordinates + ")";
    }
}
