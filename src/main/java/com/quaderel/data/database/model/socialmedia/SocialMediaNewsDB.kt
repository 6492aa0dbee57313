package com.quaderel.data.database.model.socialmedia

import app.db.model.AttachmentDB

/**
 * A row of social_media_news (key social_media_news_id): one post of a social media channel;
 * createdAt is a timestamp.
 */
data class SocialMediaNewsDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val uuid: String,
    @JvmField val type: String,
    @JvmField val createdAt: Long,
    @JvmField val remoteUrl: String?,
    @JvmField val channelId: Int,
    @JvmField val image: AttachmentDB?,
)
