package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName

/**
 * Answer to liking or unliking a photo: how many users like it now, and whether the user does.
 */
data class PrivaRioLikeResponse(
    @SerializedName("likes_counter")
    val likesCounter: Int,
    @SerializedName("liked_by_me")
    val likedByMe: Boolean,
)
