/*
 * Describes a user's event check-in as Gson reads it from JSON, with each property filled from the
 * key named in its @SerializedName.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * The key "user_identity_token" fills id and "user_group_tags" fills groupTags; position, company
 * and picture are nullable because the payload may leave them out.
 */
data class UserEventCheckInResponse(
    @SerializedName("user_identity_token") val id: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("qrcode") val qrCode: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("user_group_tags") val groupTags: List<ProfileTagResponse>
)
