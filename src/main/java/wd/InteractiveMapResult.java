/*
 * Wraps one interactive map location as a SearchResult; two results are the same when their
 * locations are equal, and they hash alike.
 */
package wd;

import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;

public final class InteractiveMapResult extends SearchResult {
    public final InteractiveMapLocationDomainModel location;

    @Override
    public final String toString() {
        return "InteractiveMapResult(location=" + this.location + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveMapResult)) {
            return false;
        }
        InteractiveMapResult interactiveMapResult = (InteractiveMapResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.location, interactiveMapResult.location)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates straight to the location, so the result hashes exactly as its location does.
        return this.location.hashCode();
    }

    /**
     * Throws on a null location so no instance ever wraps null.
     */
    public InteractiveMapResult(InteractiveMapLocationDomainModel location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }
}
