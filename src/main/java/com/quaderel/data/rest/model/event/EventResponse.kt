/*
 * Holds one event as Gson decodes it from a REST JSON payload. Each property is bound to its JSON
 * key through @SerializedName, so the Kotlin names can differ from the names in the JSON. The
 * nested logo, banner and side-menu objects decode into AttachmentResponse. Dates, colors,
 * timezone and QR code stay as raw strings for other code to parse.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * Gson fills this class by reflection rather than through its constructor, so Kotlin's non-null
 * types are not enforced. A key missing from the JSON leaves a non-null String holding null, and a
 * Double or Boolean at 0.0 or false. Match fields by their JSON key, since some names differ, such
 * as hasUserTags for has_filter_tags.
 */
data class EventResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("place_address")
    val placeAddress: String,
    @SerializedName("access_mode_type")
    val accessModeType: String,
    @SerializedName("access_code_on")
    val accessCodeOn: Boolean,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("logo")
    val logoAttachment: AttachmentResponse?,
    @SerializedName("entrance_with_tickets")
    val entranceWithTicket: Boolean?,
    @SerializedName("has_filter_tags")
    val hasUserTags: Boolean?,
    @SerializedName("highlighted_banner")
    val highlightedBannerAttachment: AttachmentResponse?,
    @SerializedName("banner")
    val bannerAttachment: AttachmentResponse?,
    @SerializedName("mobile_side_menu")
    val mobileSideMenuAttachment: AttachmentResponse?,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
    @SerializedName("qrcode")
    val qrCode: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("website")
    val websiteUrl: String?,
    @SerializedName("highlighted")
    val highlighted: Boolean?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("linked_profile")
    val linkedInProfile: String?,
    @SerializedName("instagram_profile")
    val instagramProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeProfile: String?,
    @SerializedName("main_color")
    val mainColor: String,
    @SerializedName("main_text_color")
    val mainTextColor: String,
    @SerializedName("menu_item_text_color")
    val menuItemTextColor: String,
    @SerializedName("selected_menu_item_text_color")
    val selectedMenuItemTextColor: String,
    @SerializedName("selected_menu_item_background_color")
    val selectedMenuItemBackgroundColor: String,
    @SerializedName("side_menu_background_color")
    val sideMenuBackgroundColor: String?
)
