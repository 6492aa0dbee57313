/*
 * QrReaderEvent value holding an agenda ticket and a print-button flag; equality, hashing and
 * toString all use both fields.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInSuccess extends QrReaderEvent {
    public final CheckInAgendaTicketDomainModel ticket;
    public final boolean showPrintButton;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInSuccess)) {
            return false;
        }
        CheckInSuccess checkInSuccess = (CheckInSuccess) obj;
        return Intrinsics.areEqual(this.ticket, checkInSuccess.ticket) && this.showPrintButton == checkInSuccess.showPrintButton;
    }

    /**
     * Combines the two fields as ticketHash * 31 + flag bit, so a ticket hash of 7 with the flag
     * set gives 218.
     */
    public int hashCode() {
        return (this.ticket.hashCode() * 31) + (this.showPrintButton ? 1 : 0);
    }

    public String toString() {
        return "CheckInSuccess(ticket=" + this.ticket + ", showPrintButton=" + this.showPrintButton + ')';
    }

    /**
     * A null ticket throws here at once; the flag has no default and must always be passed.
     */
    public CheckInSuccess(CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel, boolean z) {
        Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "ticket");
        this.ticket = checkInAgendaTicketDomainModel;
        this.showPrintButton = z;
    }
}
