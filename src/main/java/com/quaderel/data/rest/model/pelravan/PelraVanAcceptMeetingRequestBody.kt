package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Body accepting a meeting invitation: the place chosen for it, or the place in the user's words, if any.
 */
data class PelraVanAcceptMeetingRequestBody(
    @SerializedName("place_id")
    val placeId: Int?,
    @SerializedName("custom_place_name")
    val customPlaceName: String?,
)
