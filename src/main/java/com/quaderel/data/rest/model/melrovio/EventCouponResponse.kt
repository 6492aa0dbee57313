package com.quaderel.data.rest.model.melrovio

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A coupon of the user. expiresAt stays an unparsed date string; the picture may be missing.
 */
data class EventCouponResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("description")
    val description: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("is_used")
    val isUsed: Boolean,
    @SerializedName("qr_code")
    val qrCode: String,
)
