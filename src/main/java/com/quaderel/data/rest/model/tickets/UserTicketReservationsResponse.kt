package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * All tickets of the user: event tickets and agenda session tickets.
 */
data class UserTicketReservationsResponse(
    @SerializedName("event_ticket_reservations")
    val eventTicketReservations: List<EventTicketReservationResponse>,
    @SerializedName("agenda_session_tickets")
    val agendaSessionTickets: List<AgendaSessionTicketReservationResponse>,
)
