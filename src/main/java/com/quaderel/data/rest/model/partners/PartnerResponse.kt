package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A partner of a partners category, with its contact persons. for_logged_contact and
 * for_logged_social_media keep those details for signed-in users.
 */
data class PartnerResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("subname")
    val subname: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("for_logged_contact")
    val forLoggedContact: Boolean,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("www")
    val www: String?,
    @SerializedName("for_logged_social_media")
    val forLoggedSocialMedia: Boolean,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("google_profile")
    val googleProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeProfile: String?,
    @SerializedName("instagram_profile")
    val instagramProfile: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("contact_persons")
    val contactPersons: List<PartnerContactPersonResponse>?,
)
