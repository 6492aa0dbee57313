package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** A contact person of an exhibitor. */
data class ExhibitorContactPersonResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("google_profile")
    val googleProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
)
