package com.quaderel.data.database.model.ticket

/**
 * A row of event_addons: a named add-on of an event ticket reservation.
 */
data class EventAddonDB(
    @JvmField val id: Int,
    @JvmField val eventTicketReservationId: Int,
    @JvmField val name: String,
)
