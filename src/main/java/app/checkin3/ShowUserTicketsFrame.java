/*
 * QrReaderEvent value holding a list of agenda tickets, compared, hashed and printed through the
 * list itself.
 */
package app.checkin3;

import android.support.v4.media.SharedHelpers;

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowUserTicketsFrame extends QrReaderEvent {
    public final List<CheckInAgendaTicketDomainModel> tickets;

    /**
     * Two frames are equal when their lists are equal element by element in order, so two empty
     * lists match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowUserTicketsFrame)) {
            return false;
        }
        return Intrinsics.areEqual(this.tickets, ((ShowUserTicketsFrame) obj).tickets);
    }

    public int hashCode() {
        return this.tickets.hashCode();
    }

    public String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("ShowUserTicketsFrame(tickets="), this.tickets, ')');
    }

    /**
     * The list must be non-null but may be empty; the constructor stores the caller's list
     * reference, not a copy.
     */
    public ShowUserTicketsFrame(List<CheckInAgendaTicketDomainModel> list) {
        Intrinsics.checkNotNullParameter(list, "tickets");
        this.tickets = list;
    }
}
