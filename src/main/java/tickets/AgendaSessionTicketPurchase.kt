package tickets

import com.quaderel.data.database.model.session.AgendaSessionTicketDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB

/** What buying a session ticket returns: the ticket (if the response holds it) and the new reservation. */
data class AgendaSessionTicketPurchase(
    @JvmField val agendaSessionTicketDB: AgendaSessionTicketDB?,
    @JvmField val agendaSessionTicketReservationDB: AgendaSessionTicketReservationDB,
)
