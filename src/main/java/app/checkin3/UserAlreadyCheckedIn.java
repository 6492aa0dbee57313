/*
 * QrReaderEvent value pairing an agenda ticket with a print-button flag; equality, hashing and
 * toString use both. It matches CheckInSuccess in shape but is never equal to it.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserAlreadyCheckedIn extends QrReaderEvent {
    public final CheckInAgendaTicketDomainModel ticket;
    public final boolean showPrintButton;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAlreadyCheckedIn)) {
            return false;
        }
        UserAlreadyCheckedIn userAlreadyCheckedIn = (UserAlreadyCheckedIn) obj;
        return Intrinsics.areEqual(this.ticket, userAlreadyCheckedIn.ticket) && this.showPrintButton == userAlreadyCheckedIn.showPrintButton;
    }

    /**
     * Ticket hash times 31 plus 1 if the flag is set, else 0; a ticket hash of 10 yields 310 or
     * 311.
     */
    public int hashCode() {
        return (this.ticket.hashCode() * 31) + (this.showPrintButton ? 1 : 0);
    }

    public String toString() {
        return "UserAlreadyCheckedIn(ticket=" + this.ticket + ", showPrintButton=" + this.showPrintButton + ')';
    }

    /**
     * A null ticket throws here; the flag is stored as passed.
     */
    public UserAlreadyCheckedIn(CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel, boolean z) {
        Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "ticket");
        this.ticket = checkInAgendaTicketDomainModel;
        this.showPrintButton = z;
    }
}
