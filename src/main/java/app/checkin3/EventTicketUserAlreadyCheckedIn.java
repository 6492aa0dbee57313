/*
 * QR reader event for a scanned event ticket whose user is already checked in. It carries the
 * ticket with its user and whether the print button is shown, and compares by both values.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventTicketUserAlreadyCheckedIn extends QrReaderEvent {

    public final CheckInEventTicketDomainModel ticketWithUser;
    public final boolean showPrintButton;

    public EventTicketUserAlreadyCheckedIn(CheckInEventTicketDomainModel checkInEventTicketDomainModel, boolean showPrintButton) {
        // A null ticket is rejected at once with a NullPointerException that names the
        // ticketWithUser parameter, so the equals and hashCode below can rely on it.
        Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "ticketWithUser");

        this.ticketWithUser = checkInEventTicketDomainModel;
        this.showPrintButton = showPrintButton;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventTicketUserAlreadyCheckedIn)) return false;
        EventTicketUserAlreadyCheckedIn userAlreadyCheckedIn2 = (EventTicketUserAlreadyCheckedIn) obj;
        if (!Intrinsics.areEqual(this.ticketWithUser, userAlreadyCheckedIn2.ticketWithUser)) return false;
        if (this.showPrintButton != userAlreadyCheckedIn2.showPrintButton) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The ticket's hash times 31, plus 1 when the print button is shown. For example, a ticket
        // hash of 10 with the button gives 311, and 310 without it.
        int hashCode = this.ticketWithUser.hashCode() * 31;
        boolean showPrintButton = this.showPrintButton;
        return hashCode + (showPrintButton ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserAlreadyCheckedIn(ticketWithUser=");
        sb.append(this.ticketWithUser);
        sb.append(", showPrintButton=");
        sb.append(this.showPrintButton);
        sb.append(')');
        return sb.toString();
    }

}
