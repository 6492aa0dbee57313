/*
 * Wraps one partner domain model as a SearchResult, with every comparison and the hash delegated
 * to that model.
 */
package wd;

import partners.PartnerDomainModel;

public final class PartnerResult extends SearchResult {
    public final PartnerDomainModel partner;

    @Override
    public final String toString() {
        // Prints the partner through its own toString inside the class label.
        return "PartnerResult(partner=" + this.partner + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerResult)) {
            return false;
        }
        PartnerResult partnerResult = (PartnerResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.partner, partnerResult.partner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.partner.hashCode();
    }

    /**
     * Refuses null, which keeps hashCode from throwing a NullPointerException later.
     */
    public PartnerResult(PartnerDomainModel partner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partner, "partner");
        this.partner = partner;
    }
}
