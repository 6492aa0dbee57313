package com.quaderel.data.database.model.exhibitors

import app.db.model.AttachmentDB
import app.db.model.TagDB

/**
 * A row of exhibitors. tags is stored as JSON text; soldOut is null when unknown; picture and
 * vipPicture are stored in the picture_* and vippicture_* columns.
 */
data class ExhibitorDB(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val eventComponentId: Int,
    @JvmField val vip: Boolean,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String,
    @JvmField val description: String,
    @JvmField val forLoggedContact: Boolean,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val www: String,
    @JvmField val forLoggedSocialMedia: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val tags: List<TagDB>,
    @JvmField val videoCallUrl: String?,
    @JvmField val promotionVideoUrl: String?,
    @JvmField val soldOut: Boolean?,
    @JvmField val picture: AttachmentDB?,
    @JvmField val vipPicture: AttachmentDB?,
)
