package ticketresults

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

/**
 * A row of the ticket search results (the search view model builds them, the common tickets
 * adapter shows them): [type] is the row's view type, 0 a section header, 1 an event ticket, 2 a
 * session ticket.
 */
sealed class TicketReservationItem(@JvmField val type: Int)

/** A section title ("Event tickets", "Session tickets"). */
data class TicketHeaderItem(@JvmField val header: String) : TicketReservationItem(0)

data class EventTicketItem(@JvmField val ticket: EventTicketReservationDomainModel) : TicketReservationItem(1)

data class SessionTicketItem(@JvmField val ticket: AgendaSessionTicketReservationDomainModel) : TicketReservationItem(2)
