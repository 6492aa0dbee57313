package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * A comment on a feed-wall thread with its author. createdAt and updatedAt are unparsed date
 * strings.
 */
data class BralaVoCommentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
