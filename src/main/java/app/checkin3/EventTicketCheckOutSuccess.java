/*
 * One-shot event carrying the ticket and user just checked out, which QrReaderCallback type 4
 * posts after a successful event ticket response. Equality and hashing use only the ticket.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventTicketCheckOutSuccess extends QrReaderEvent {

    public final CheckInEventTicketDomainModel ticketWithUser;

    public EventTicketCheckOutSuccess(CheckInEventTicketDomainModel checkInEventTicketDomainModel) {
        Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "ticketWithUser");

        this.ticketWithUser = checkInEventTicketDomainModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventTicketCheckOutSuccess)) return false;
        EventTicketCheckOutSuccess checkOutSuccess2 = (EventTicketCheckOutSuccess) obj;
        if (!Intrinsics.areEqual(this.ticketWithUser, checkOutSuccess2.ticketWithUser)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null check is needed here because the constructor rejects a null ticket.
        return this.ticketWithUser.hashCode();
    }

    @Override
    public String toString() {
        // Logs show the label CheckOutSuccess rather than the class name.
        return "CheckOutSuccess(ticketWithUser=" + this.ticketWithUser + ")";
    }

}
