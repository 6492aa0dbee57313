/*
 * Wraps one list of check-in event tickets as a QR reader event. Its equals, hashCode and toString
 * all defer to that list, so the frame adds no state of its own.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ticket list event that QrReaderCallback posts for type 3. Equality compares the list elements in
 * order, and a null list is rejected.
 */
public final class ShowUserEventTicketsFrame extends QrReaderEvent {

    public final List<CheckInEventTicketDomainModel> tickets;

    public ShowUserEventTicketsFrame(List<CheckInEventTicketDomainModel> list) {
        Intrinsics.checkNotNullParameter(list, "tickets");

        // The reference is stored as given, so later changes to the caller's list show up in
        // equals and hashCode.
        this.tickets = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowUserEventTicketsFrame)) return false;
        ShowUserEventTicketsFrame showUserTicketsFrame2 = (ShowUserEventTicketsFrame) obj;
        if (!Intrinsics.areEqual(this.tickets, showUserTicketsFrame2.tickets)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.tickets.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is ShowUserTicketsFrame, without the word Event.
        StringBuilder sb = new StringBuilder("ShowUserTicketsFrame(tickets=");
        sb.append(this.tickets);
        sb.append(')');
        return sb.toString();
    }

}
