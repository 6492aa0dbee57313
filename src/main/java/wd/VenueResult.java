/*
 * Wraps one venue domain model as a SearchResult whose equality and hash follow that venue.
 */
package wd;

import com.quaderel.domain.venues.model.VenueDomainModel;

public final class VenueResult extends SearchResult {
    public final VenueDomainModel venue;

    @Override
    public final String toString() {
        return "VenueResult(venue=" + this.venue + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or a result of another kind is never equal.
        if (!(other instanceof VenueResult)) {
            return false;
        }
        VenueResult venueResult = (VenueResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.venue, venueResult.venue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.venue.hashCode();
    }

    /**
     * Null is refused before the field is set, since hashCode reads it unchecked.
     */
    public VenueResult(VenueDomainModel venue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(venue, "venue");
        this.venue = venue;
    }
}
