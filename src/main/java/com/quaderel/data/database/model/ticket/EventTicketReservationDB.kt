package com.quaderel.data.database.model.ticket

import app.checkin4.TicketBadgeDataDB
import event.EventDB2

/**
 * A row of event_ticket_reservations: the reserved ticket's name and token with the embedded
 * event and badge data.
 */
data class EventTicketReservationDB(
    @JvmField val id: Int,
    @JvmField val ticketName: String,
    @JvmField val reservationToken: String,
    @JvmField val event: EventDB2,
    @JvmField val badgeData: TicketBadgeDataDB?,
)
