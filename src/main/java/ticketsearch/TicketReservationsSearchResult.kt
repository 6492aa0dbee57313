package ticketsearch

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

/** The user's event ticket and session ticket reservations a ticket search found. */
data class TicketReservationsSearchResult(
    @JvmField val eventReservations: List<EventTicketReservationDomainModel>,
    @JvmField val sessionReservations: List<AgendaSessionTicketReservationDomainModel>,
)
