/*
 * Holds a full user profile parsed from JSON by Gson, including contact and social links, a
 * picture, friend and check-in flags, and two tag lists. Each property reads the key named in its
 * @SerializedName. A Kotlin property can therefore be renamed without effect, but editing the
 * annotation string changes which JSON key is read.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * Gson sets fields by reflection, so a missing key can leave even a non-null property such as
 * email or tags null at runtime. checkedIn and filterTags are nullable, so if their keys are
 * absent they read as null.
 */
data class UserResponse(
    @SerializedName("user_identity_token") val id: String,
    @SerializedName("user_external_uuid") val externalUuid: String?,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("qrcode") val qrCode: String,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("biography") val biography: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("what_i_offer") val whatIOffer: String?,
    @SerializedName("what_i_need") val whatINeed: String?,
    @SerializedName("show_contact_details") val showContactDetails: Boolean,
    @SerializedName("facebook_profile") val facebookUrl: String?,
    @SerializedName("twitter_profile") val twitterUrl: String?,
    @SerializedName("linked_profile") val linkedInUrl: String?,
    @SerializedName("youtube_profile") val youtubeUrl: String?,
    @SerializedName("instagram_profile") val instagramUrl: String?,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("is_friend") val isFriend: Boolean,
    @SerializedName("user_checked_in") val checkedIn: Boolean?,
    @SerializedName("user_tags") val tags: List<ProfileTagResponse>,
    @SerializedName("filter_tags") val filterTags: List<PelraVanFilterTagResponse>?
)
