package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Body of a new meeting invitation.
 */
data class PelraVanCreateMeetingRequestBody(
    @SerializedName("to_user")
    val toUser: String,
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
