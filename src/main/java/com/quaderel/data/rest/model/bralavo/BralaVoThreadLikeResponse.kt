package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * Answer to liking or unliking a feed-wall thread: the thread's likes as they are now.
 */
data class BralaVoThreadLikeResponse(
    @SerializedName("likes_counter")
    val likesCounter: Int,
    @SerializedName("liked_by_me")
    val isLikedByMe: Boolean,
)
