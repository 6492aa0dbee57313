package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * A booking order of the user. status is "accepted", "pending", "canceled" or "declined"; timeStart
 * and timeEnd are unparsed date strings.
 */
data class BookingReservationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("booking_session_id")
    val bookingSessionId: Int,
    @SerializedName("status")
    val status: String,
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
