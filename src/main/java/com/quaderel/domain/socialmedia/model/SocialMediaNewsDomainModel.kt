package com.quaderel.domain.socialmedia.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/** A post of a social-media channel (a social_media_news row); createdAt in UTC milliseconds, remoteUrl the post itself. */
data class SocialMediaNewsDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val type: String,
    @JvmField val createdAt: Long,
    @JvmField val remoteUrl: String?,
    @JvmField val channelId: Int,
    @JvmField val image: AttachmentDomainModel?,
) : Serializable
