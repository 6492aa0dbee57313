package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

/**
 * An event ticket the user holds, with the display data of its event and its addons. title may be
 * missing, in which case the event ticket's name is shown.
 */
data class EventTicketReservationResponse(
    @SerializedName("id")
    val reservationId: Int,
    @SerializedName("reservation_token")
    val reservationToken: String,
    @SerializedName("event_display_data")
    val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("badge_data")
    val badgeData: BadgeDataResponse?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("event_ticket")
    val eventTicket: EventTicketResponse?,
    @SerializedName("reservation_addons")
    val eventAddons: List<EventAddonResponse>,
)
