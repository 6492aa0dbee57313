package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * One social media post. title, message and remoteUrl may be missing; mediumId is the channel it
 * came from, and createdAt stays an unparsed date string.
 */
data class SocialMediaNewsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("remote_url")
    val remoteUrl: String?,
    @SerializedName("medium_id")
    val mediumId: Int,
    @SerializedName("image")
    val image: AttachmentResponse?,
)
