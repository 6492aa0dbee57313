package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * The event day a booking falls on, with its date only.
 */
data class BookingDayResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("date")
    val onlyDate: String,
)
