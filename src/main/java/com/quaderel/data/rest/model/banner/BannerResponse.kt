package com.quaderel.data.rest.model.banner

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A banner of an event component. placement is "top", "bottom" or "popup"; title may be missing,
 * and a banner need not point at another component.
 */
data class BannerResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("target_component_id")
    val targetComponentId: Int?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("placement")
    val placement: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("image")
    val image: AttachmentResponse?,
)
