/*
 * Holds one agenda ticket as Gson reads it from the check-in JSON, where the user and the badge
 * data may each be absent.
 */
package com.quaderel.data.rest.model.checkin

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tickets.BadgeDataResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse

/**
 * The uuid property is read from the ticket_reservation_uuid key.
 */
data class CheckInAgendaTicketResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ticket_reservation_uuid")
    val uuid: String,
    @SerializedName("ticket_name")
    val ticketName: String,
    @SerializedName("checked_in")
    val checkedIn: Boolean,
    @SerializedName("user")
    val user: UserEventCheckInResponse?,
    @SerializedName("badge_data")
    val badgeData: BadgeDataResponse?,
)
