package com.quaderel.data.rest.model.speakers

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A speaker with the details shown on the speaker's page. The first name and the contact details
 * may be missing.
 */
data class SpeakerResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val speakerComponentId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("show_public_data")
    val showPublicData: Boolean,
    @SerializedName("linked_profile")
    val linkedInUrl: String?,
    @SerializedName("facebook_profile")
    val facebookUrl: String?,
    @SerializedName("twitter_profile")
    val twitterUrl: String?,
    @SerializedName("instagram_profile")
    val instagramUrl: String?,
    @SerializedName("youtube_profile")
    val youtubeUrl: String?,
)
