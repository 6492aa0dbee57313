package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * A free slot of a booking session: its times (sent back unchanged to book it), day, filter and
 * place.
 */
data class BookingSlotResponse(
    @SerializedName("booking_session_id")
    val bookingSessionId: Int,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("day")
    val day: BookingDayResponse,
    @SerializedName("filter")
    val filter: BookingFilterResponse,
    @SerializedName("place")
    val place: BookingPlaceResponse,
)
