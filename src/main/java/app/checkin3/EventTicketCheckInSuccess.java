/*
 * One-shot event carrying a checked-in ticket with its user and whether to show a print button.
 * Equality, hashing and toString cover both fields.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventTicketCheckInSuccess extends QrReaderEvent {

    public final CheckInEventTicketDomainModel ticketWithUser;
    public final boolean showPrintButton;

    public EventTicketCheckInSuccess(CheckInEventTicketDomainModel checkInEventTicketDomainModel, boolean showPrintButton) {
        // A null ticket throws here, which lets hashCode call ticketWithUser.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "ticketWithUser");

        this.ticketWithUser = checkInEventTicketDomainModel;
        this.showPrintButton = showPrintButton;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventTicketCheckInSuccess)) return false;
        EventTicketCheckInSuccess checkInSuccess2 = (EventTicketCheckInSuccess) obj;
        if (!Intrinsics.areEqual(this.ticketWithUser, checkInSuccess2.ticketWithUser)) return false;
        if (this.showPrintButton != checkInSuccess2.showPrintButton) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a ticket hashing to 10 with showPrintButton true gives 10 * 31 + 1 = 311, and
        // with false it gives 310.
        int hashCode = this.ticketWithUser.hashCode() * 31;
        boolean showPrintButton = this.showPrintButton;
        return hashCode + (showPrintButton ? 1 : 0);
    }

    @Override
    public String toString() {
        // The label is CheckInSuccess, not the class name, so logs show that text.
        StringBuilder sb = new StringBuilder("CheckInSuccess(ticketWithUser=");
        sb.append(this.ticketWithUser);
        sb.append(", showPrintButton=");
        sb.append(this.showPrintButton);
        sb.append(')');
        return sb.toString();
    }

}
