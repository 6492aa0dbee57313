package ticketdb

import com.quaderel.data.database.model.ticket.EventAddonDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB as EventTicketReservationRow

/**
 * A stored event ticket reservation with its add-ons (the event_addons rows whose
 * eventTicketReservationId is the reservation's id), as NewsDao.observeAll reads them.
 */
data class EventTicketReservationDB(
    @JvmField val reservation: EventTicketReservationRow,
    @JvmField val addons: List<EventAddonDB>,
)
