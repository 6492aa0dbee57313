/*
 * Holds one event ticket as Gson reads it from the check-in JSON; unlike the agenda ticket, its
 * name comes from event_ticket_name and it also carries the reservation's add-ons.
 */
package com.quaderel.data.rest.model.checkin

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tickets.BadgeDataResponse
import com.quaderel.data.rest.model.tickets.EventAddonResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse

/**
 * Only user and badgeData are nullable, so either may be null when the JSON omits them.
 */
data class CheckInEventTicketResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ticket_reservation_uuid")
    val uuid: String,
    @SerializedName("event_ticket_name")
    val ticketName: String,
    @SerializedName("checked_in")
    val checkedIn: Boolean,
    @SerializedName("user")
    val user: UserEventCheckInResponse?,
    @SerializedName("reservation_addons")
    val eventAddons: List<EventAddonResponse>,
    @SerializedName("badge_data")
    val badgeData: BadgeDataResponse?,
)
