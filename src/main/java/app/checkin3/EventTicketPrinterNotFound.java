/*
 * One-shot event pairing the ticket that could not be printed with an optional error message. The
 * ticket is required, while the message may be null, and equality, hashing and toString all accept
 * a null message.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventTicketPrinterNotFound extends QrReaderEvent {

    public final CheckInEventTicketDomainModel ticketWithUser;
    public final String errorMessage;

    public EventTicketPrinterNotFound(CheckInEventTicketDomainModel checkInEventTicketDomainModel, String errorMessage) {
        Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "ticketWithUser");

        this.ticketWithUser = checkInEventTicketDomainModel;
        // Stored as given, so a null message stays null.
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventTicketPrinterNotFound)) return false;
        EventTicketPrinterNotFound printerNotFound2 = (EventTicketPrinterNotFound) obj;
        if (!Intrinsics.areEqual(this.ticketWithUser, printerNotFound2.ticketWithUser)) return false;
        if (!Intrinsics.areEqual(this.errorMessage, printerNotFound2.errorMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a ticket hash of 10 and the message "x" (hash 120) give 10 * 31 + 120 = 430,
        // and a null message gives 310.
        int hashCode = this.ticketWithUser.hashCode() * 31;
        String message = this.errorMessage;
        return hashCode + (message == null ? 0 : message.hashCode());
    }

    @Override
    public String toString() {
        // The label is PrinterNotFound, without the EventTicket prefix of the class name.
        StringBuilder sb = new StringBuilder("PrinterNotFound(ticketWithUser=");
        sb.append(this.ticketWithUser);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(')');
        return sb.toString();
    }

}
