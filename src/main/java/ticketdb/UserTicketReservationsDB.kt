package ticketdb

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB

/**
 * Everything the current user's tickets response holds, ready to store: event tickets with add-ons
 * and the agenda session ticket reservations.
 */
data class UserTicketReservationsDB(
    @JvmField val eventTicketsWithAddons: EventTicketsWithAddonsDB,
    @JvmField val agendaSessionTickets: List<AgendaSessionTicketReservationDB>,
)
