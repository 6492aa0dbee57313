package com.quaderel.data.database.model.partners

import app.db.model.AttachmentDB

/**
 * A row of partners; picture is the partner's logo (picture_* columns).
 */
data class PartnerDB(
    @JvmField val id: Int,
    @JvmField val partnersCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String?,
    @JvmField val description: String?,
    @JvmField val forLoggedContact: Boolean,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val www: String?,
    @JvmField val forLoggedSocialMedia: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val picture: AttachmentDB?,
)
