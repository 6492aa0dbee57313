package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * Where a booking takes place: the building, by name, and its room.
 */
data class BookingPlaceResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("room")
    val room: BookingRoomResponse,
)
