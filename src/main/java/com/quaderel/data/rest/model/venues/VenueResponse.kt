package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.component.RestComponentIcon

/**
 * A venue on the map. The website, the colours, the icon and the deep link may be missing; latitude and
 * longitude come as strings.
 */
data class VenueResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("venue_category_id")
    val venueCategoryId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("website_url")
    val websiteUrl: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("header_image")
    val headerImage: AttachmentResponse?,
    @SerializedName("pin_hex")
    val pinHex: String?,
    @SerializedName("icon_hex")
    val iconHex: String?,
    @SerializedName("icon")
    val icon: RestComponentIcon?,
    @SerializedName("icon_background_hex")
    val iconBackgroundHex: String?,
    @SerializedName("deep_link")
    val deepLink: String?,
)
