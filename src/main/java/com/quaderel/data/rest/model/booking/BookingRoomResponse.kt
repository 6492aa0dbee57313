package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * The room of a booking place.
 */
data class BookingRoomResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
