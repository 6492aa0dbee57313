/*
 * One-shot event telling the UI that a ticket with its user was printed. Equality and hashing
 * depend only on that ticket.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventTicketPrintedSuccessfully extends QrReaderEvent {

    public final CheckInEventTicketDomainModel ticketWithUser;

    public EventTicketPrintedSuccessfully(CheckInEventTicketDomainModel checkInEventTicketDomainModel) {
        // Rejecting null here lets hashCode and toString use the ticket without checks.
        Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "ticketWithUser");

        this.ticketWithUser = checkInEventTicketDomainModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventTicketPrintedSuccessfully)) return false;
        EventTicketPrintedSuccessfully printedSuccessfully2 = (EventTicketPrintedSuccessfully) obj;
        if (!Intrinsics.areEqual(this.ticketWithUser, printedSuccessfully2.ticketWithUser)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equal tickets give equal hashes, which matches equals.
        return this.ticketWithUser.hashCode();
    }

    @Override
    public String toString() {
        // Logs show the label PrintedSuccessfully rather than the class name.
        return "PrintedSuccessfully(ticketWithUser=" + this.ticketWithUser + ")";
    }

}
