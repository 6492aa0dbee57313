package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * An event as RestModelMapper.toDomainEvent builds it: start and end as UTC timestamps, dateLabel
 * as the formatted range. Passed in navigation arguments, so it stays Serializable; Java callers
 * read the fields directly.
 */
data class EventDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val startDate: Long,
    @JvmField val endDate: Long,
    @JvmField val dateLabel: String,
    @JvmField val updatedAt: String,
    @JvmField val placeAddress: String,
    @JvmField val entranceWithTicket: Boolean,
    @JvmField val hasUserTags: Boolean,
    @JvmField val logoAttachment: AttachmentDomainModel?,
    @JvmField val bannerAttachment: AttachmentDomainModel?,
    @JvmField val highlightedBannerAttachment: AttachmentDomainModel?,
    @JvmField val mobileSideMenuAttachment: AttachmentDomainModel?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val accessModeType: String,
    @JvmField val accessCodeOn: Boolean,
    @JvmField val code: String,
    @JvmField val timezone: String,
    @JvmField val websiteUrl: String?,
    @JvmField val highlighted: Boolean,
    @JvmField val facebookUrl: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val linkedInUrl: String?,
    @JvmField val instagramUrl: String?,
    @JvmField val youtubeUrl: String?,
    @JvmField val eventColors: EventColorsDomainModel,
) : Serializable
