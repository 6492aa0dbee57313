package app.domain.ticket;

/**
 * This class defines no equals or hashCode, so two instances with equal fields still compare by
 * identity.
 */
public final class TicketReservationDomainBody extends EventIdBaseDomainBody {

    public final int ticketReservationId;
    public final String ticketReservationUuid;

    public TicketReservationDomainBody(int eventId, int ticketReservationId, String ticketReservationUuid) {
        super(eventId);
        aq.a_2.f(ticketReservationUuid, "ticketReservationUuid");
        this.ticketReservationId = ticketReservationId;
        this.ticketReservationUuid = ticketReservationUuid;
    }
}
