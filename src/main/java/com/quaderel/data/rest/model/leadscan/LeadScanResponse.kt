package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * A lead scanned by an exhibitor: the scanned person's details and the answers to the lead form.
 * The dates stay unparsed strings.
 */
data class LeadScanResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val eventComponentId: Int,
    @SerializedName("user_identity_token")
    val userIdentityToken: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("biography")
    val biography: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("what_i_offer")
    val whatIOffer: String?,
    @SerializedName("what_i_need")
    val whatINeed: String?,
    @SerializedName("facebook_profile")
    val facebookUrl: String?,
    @SerializedName("twitter_profile")
    val twitterUrl: String?,
    @SerializedName("linked_profile")
    val linkedInUrl: String?,
    @SerializedName("youtube_profile")
    val youtubeUrl: String?,
    @SerializedName("instagram_profile")
    val instagramUrl: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("responses")
    val responses: List<LeadScanFormAnswerResponse>,
)
