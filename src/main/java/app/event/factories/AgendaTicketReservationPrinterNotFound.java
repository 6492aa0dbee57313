/*
 * UI state saying that check-in of an agenda ticket could not reach a printer, carrying the ticket
 * with its user; ViewModelResultCallback posts it when that step fails with IllegalStateException.
 * Equality and hash use only the ticket.
 */
package app.event.factories;

import kotlin.jvm.internal.Intrinsics;


import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

public final class AgendaTicketReservationPrinterNotFound extends CheckInTicketsUIModel {

    public final CheckInAgendaTicketDomainModel ticketWithUser;

    /**
     * A null ticket throws here, which lets hashCode call ticketWithUser.hashCode without a null
     * check.
     */
    public AgendaTicketReservationPrinterNotFound(CheckInAgendaTicketDomainModel checkInAgendaTicketDomainModel) {
        Intrinsics.checkNotNullParameter(checkInAgendaTicketDomainModel, "ticketWithUser");
        this.ticketWithUser = checkInAgendaTicketDomainModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgendaTicketReservationPrinterNotFound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketWithUser, ((AgendaTicketReservationPrinterNotFound) obj).ticketWithUser)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.ticketWithUser.hashCode();
    }

    public final String toString() {
        return "AgendaTicketReservationPrinterNotFound(ticketWithUser=" + this.ticketWithUser + ")";
    }
}
