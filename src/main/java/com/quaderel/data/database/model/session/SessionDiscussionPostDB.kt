package com.quaderel.data.database.model.session

/**
 * A row of session_discussion_posts (key postId); userId is null for a post without a user.
 */
data class SessionDiscussionPostDB(
    @JvmField val postId: Int,
    @JvmField val sessionId: Int,
    @JvmField val userId: String?,
    @JvmField val message: String,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val likesCount: Int,
    @JvmField val isLiked: Boolean,
)
