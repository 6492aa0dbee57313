package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/**
 * The filter (kind of place) a booking was made under.
 */
data class BookingFilterResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
