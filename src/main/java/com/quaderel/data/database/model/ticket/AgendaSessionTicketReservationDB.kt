package com.quaderel.data.database.model.ticket

import agenda.SessionDB2
import app.checkin4.TicketBadgeDataDB
import event.EventDB2

/**
 * A row of agenda_session_ticket_reservations: the reserved ticket's name and token with the
 * embedded event, session and badge data.
 */
data class AgendaSessionTicketReservationDB(
    @JvmField val id: Int,
    @JvmField val ticketName: String,
    @JvmField val reservationToken: String,
    @JvmField val event: EventDB2,
    @JvmField val session: SessionDB2?,
    @JvmField val badgeData: TicketBadgeDataDB?,
)
