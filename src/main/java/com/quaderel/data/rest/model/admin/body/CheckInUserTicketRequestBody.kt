package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a check-in by ticket or by reservation: the reservation token the scanned ticket holds.
 */
data class CheckInUserTicketRequestBody(
    @SerializedName("ticket_reservation_uuid")
    val ticketReservationUuid: String,
)
