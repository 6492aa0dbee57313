package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Body moving a meeting to another time (and place, chosen or in the user's words), with the user's message.
 */
data class PelraVanRescheduleMeetingRequestBody(
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("place_id")
    val placeId: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("custom_place_name")
    val customPlaceName: String?,
)
