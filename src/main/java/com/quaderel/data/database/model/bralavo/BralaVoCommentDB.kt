package com.quaderel.data.database.model.bralavo

/**
 * A row of bralavo_comments (comment_id, comment_message, comment_uuid, threadId,
 * comment_user_id, createdAtTimeStamp, updatedAtTimestamp, isFetchedFromRemote); isConfirmed is
 * true once the server has the comment.
 */
data class BralaVoCommentDB(
    @JvmField val id: Int,
    @JvmField val text: String,
    @JvmField val uuid: String,
    @JvmField val threadId: Int,
    @JvmField val userId: String,
    @JvmField val timestamp: Long,
    @JvmField val updatedAt: Long,
    @JvmField val isConfirmed: Boolean,
)
