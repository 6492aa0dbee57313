package ticketdb

import com.quaderel.data.database.model.ticket.EventAddonDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB

/**
 * The user's event ticket reservations and their add-ons, as two flat lists linked by the add-on's
 * eventTicketReservationId.
 */
data class EventTicketsWithAddonsDB(
    @JvmField val reservations: List<EventTicketReservationDB>,
    @JvmField val addons: List<EventAddonDB>,
)
