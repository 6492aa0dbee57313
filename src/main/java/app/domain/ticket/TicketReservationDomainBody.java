/*
 * Request body naming one ticket reservation of an event by numeric id and uuid; it has no equals
 * override, so instances compare by identity.
 */
package app.domain.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class TicketReservationDomainBody extends EventIdBaseDomainBody {

    public final int ticketReservationId;
    public final String ticketReservationUuid;

    public TicketReservationDomainBody(int eventId, int ticketReservationId, String ticketReservationUuid) {
        super(eventId);
        Intrinsics.checkNotNullParameter(ticketReservationUuid, "ticketReservationUuid");
        this.ticketReservationId = ticketReservationId;
        this.ticketReservationUuid = ticketReservationUuid;
    }
}
