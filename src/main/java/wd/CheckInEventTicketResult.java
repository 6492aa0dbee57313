/*
 * Wraps one event check-in ticket model as a SearchResult whose identity is that model: equal
 * tickets make equal results and share a hash.
 */
package wd;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

public final class CheckInEventTicketResult extends SearchResult {
    public final CheckInEventTicketDomainModel checkInEventTicket;

    @Override
    public final String toString() {
        return "CheckInEventTicketResult(checkInEventTicket=" + this.checkInEventTicket + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An instanceof test settles the type; since the class is final, that is the same as an
        // exact class match.
        if (!(other instanceof CheckInEventTicketResult)) {
            return false;
        }
        CheckInEventTicketResult checkInEventTicketResult = (CheckInEventTicketResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.checkInEventTicket, checkInEventTicketResult.checkInEventTicket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.checkInEventTicket.hashCode();
    }

    /**
     * A null ticket is refused with an exception, which the unchecked field use in hashCode relies
     * on.
     */
    public CheckInEventTicketResult(CheckInEventTicketDomainModel checkInEventTicket) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkInEventTicket, "checkInEventTicket");
        this.checkInEventTicket = checkInEventTicket;
    }
}
