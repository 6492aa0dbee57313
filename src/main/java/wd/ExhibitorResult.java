/*
 * Wraps one exhibitor domain model as a SearchResult with equality, hash and text form taken from
 * that model.
 */
package wd;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;

public final class ExhibitorResult extends SearchResult {
    public final ExhibitorDomainModel exhibitor;

    @Override
    public final String toString() {
        return "ExhibitorResult(exhibitor=" + this.exhibitor + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorResult)) {
            return false;
        }
        ExhibitorResult exhibitorResult = (ExhibitorResult) other;
        // Kotlin's areEqual accepts nulls on both sides, though the constructor already keeps this
        // field non-null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exhibitor, exhibitorResult.exhibitor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exhibitor.hashCode();
    }

    /**
     * A null exhibitor throws here rather than later inside hashCode.
     */
    public ExhibitorResult(ExhibitorDomainModel exhibitor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        this.exhibitor = exhibitor;
    }
}
