/*
 * Wraps one agenda check-in ticket model as a SearchResult; equals, hashCode and toString all
 * defer to that single field.
 */
package wd;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

public final class CheckInAgendaTicketResult extends SearchResult {
    public final CheckInAgendaTicketDomainModel checkInAgendaTicket;

    @Override
    public final String toString() {
        return "CheckInAgendaTicketResult(checkInAgendaTicket=" + this.checkInAgendaTicket + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInAgendaTicketResult)) {
            return false;
        }
        CheckInAgendaTicketResult checkInAgendaTicketResult = (CheckInAgendaTicketResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.checkInAgendaTicket, checkInAgendaTicketResult.checkInAgendaTicket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs no null check because the constructor refuses null; equal tickets give equal
        // hashes, keeping the equals and hashCode contract.
        return this.checkInAgendaTicket.hashCode();
    }

    /**
     * Throws on a null ticket before assignment, so no instance ever holds null.
     */
    public CheckInAgendaTicketResult(CheckInAgendaTicketDomainModel checkInAgendaTicket) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkInAgendaTicket, "checkInAgendaTicket");
        this.checkInAgendaTicket = checkInAgendaTicket;
    }
}
