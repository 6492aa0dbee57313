package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * Body of a new booking order: the slot's start and end as the slot gives them.
 */
data class CreateBookingReservationRequestBody(
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
)
