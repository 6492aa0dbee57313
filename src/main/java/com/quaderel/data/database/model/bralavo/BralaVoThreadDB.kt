package com.quaderel.data.database.model.bralavo

import app.db.model.AttachmentDB

/**
 * A row of bralavo_threads (thread_id, channelId, thread_user_id, lastCommentId, thread_message,
 * isHighlighted, isSticky, likesCounter, isLiked, commentsCounter, createdAt, updatedAt,
 * thread_uuid, image_*). threadId holds the channel id (the name RestModelMapper gives it).
 */
data class BralaVoThreadDB(
    @JvmField val id: Int,
    @JvmField val threadId: Int,
    @JvmField val userId: String,
    @JvmField val lastCommentId: Int?,
    @JvmField val text: String,
    @JvmField val isHighlighted: Boolean,
    @JvmField val isSticky: Boolean,
    @JvmField val likes: Int,
    @JvmField val likedByMe: Boolean,
    @JvmField val comments: Int,
    @JvmField val timestamp: Long,
    @JvmField val updatedAt: Long,
    @JvmField val uuid: String,
    @JvmField val imageDB: AttachmentDB?,
)
