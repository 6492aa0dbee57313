package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

/**
 * A ticket the user holds for an agenda session, with the display data of its event and session.
 * title may be missing, in which case the session ticket's name is shown.
 */
data class AgendaSessionTicketReservationResponse(
    @SerializedName("id")
    val reservationId: Int,
    @SerializedName("reservation_token")
    val reservationToken: String,
    @SerializedName("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("agenda_session_display_data")
    val agendaSessionDisplayData: AgendaSessionDisplayDataResponse?,
    @SerializedName("badge_data")
    val badgeData: BadgeDataResponse?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("agenda_session_ticket")
    val agendaSessionTicket: AgendaSessionTicketResponse?,
)
