package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/** Body naming the event user to fetch at events/{event_id}/user: their identity token and the hash of their QR code. */
data class GetEventUserRequestBody(
    @SerializedName("user_identity_token")
    val userUuid: String,
    @SerializedName("user_hash")
    val userHash: String,
)
