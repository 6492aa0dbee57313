package com.quaderel.data.rest.model.melrovio

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A coupon category an exhibitor redeems: how many exhibitors redeem it, and its picture, if any.
 */
data class EventCouponCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("redeemed_by_exhibitor_count")
    val redeemedByExhibitorCount: Int,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
)
