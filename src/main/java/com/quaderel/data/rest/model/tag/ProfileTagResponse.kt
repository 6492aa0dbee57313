package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

/**
 * A tag on a user's profile, with its colour as a hex string.
 */
data class ProfileTagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("event_id")
    val eventId: Int,
)
