package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * A feed-wall thread with its author and its latest comments. The counters may be missing;
 * createdAt and updatedAt are unparsed date strings.
 */
data class BralaVoThreadResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user")
    val userSummary: UserSummaryResponse,
    @SerializedName("last_comments")
    val lastComments: List<BralaVoCommentResponse>,
    @SerializedName("message")
    val message: String,
    @SerializedName("highlighted")
    val isHighlighted: Boolean,
    @SerializedName("sticky")
    val isSticky: Boolean,
    @SerializedName("likes_counter")
    val likesCounter: Long?,
    @SerializedName("liked_by_me")
    val isLikedByMe: Boolean,
    @SerializedName("comments_counter")
    val commentsCounter: Long?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("image")
    val image: AttachmentResponse?,
)
