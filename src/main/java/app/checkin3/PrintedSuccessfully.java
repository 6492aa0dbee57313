/*
 * QrReaderEvent value wrapping one agenda ticket, with equals, hashCode and toString driven by
 * that ticket.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrintedSuccessfully extends QrReaderEvent {
    public final CheckInAgendaTicketDomainModel ticket;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintedSuccessfully)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticket, ((PrintedSuccessfully) obj).ticket);
    }

    /**
     * Returns the ticket's hash unchanged; the constructor's null check keeps this call from
     * failing.
     */
    public int hashCode() {
        return this.ticket.hashCode();
    }

    public String toString() {
        return "PrintedSuccessfully(ticket=" + this.ticket + ')';
    }

    /**
     * Throws immediately on a null ticket; no other argument is taken.
     */
    public PrintedSuccessfully(CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel) {
        Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "ticket");
        this.ticket = checkInAgendaTicketDomainModel;
    }
}
