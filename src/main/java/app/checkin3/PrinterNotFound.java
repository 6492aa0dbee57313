/*
 * QrReaderEvent value pairing a required agenda ticket with an optional error message; both fields
 * drive equality, hashing and toString.
 */
package app.checkin3;

import android.support.v4.media.SharedHelpers;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterNotFound extends QrReaderEvent {
    public final CheckInAgendaTicketDomainModel ticket;
    public final String errorMessage;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterNotFound)) {
            return false;
        }
        PrinterNotFound printerNotFound = (PrinterNotFound) obj;
        return Intrinsics.areEqual(this.ticket, printerNotFound.ticket) && Intrinsics.areEqual(this.errorMessage, printerNotFound.errorMessage);
    }

    /**
     * Ticket hash times 31 plus the message hash, with a null message counting as 0; a ticket hash
     * of 5 and no message gives 155.
     */
    public int hashCode() {
        int hashCode = this.ticket.hashCode() * 31;
        String str = this.errorMessage;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PrinterNotFound(ticket=");
        sb.append(this.ticket);
        sb.append(", errorMessage=");
        return SharedHelpers.appendAndFinish(sb, this.errorMessage, ')');
    }

    /**
     * Only the ticket is null-checked; a null message is allowed, and both hashCode and equals
     * handle it.
     */
    public PrinterNotFound(CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel, String str) {
        Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "ticket");
        this.ticket = checkInAgendaTicketDomainModel;
        this.errorMessage = str;
    }
}
