package com.quaderel.data.database.model.event

import app.db.model.AttachmentDB

/**
 * A row of events. Start and end are epoch milliseconds; formattedDate is the ready date label.
 * The four attachments are stored in the logo_*, banner_*, mobile_side_menu_* and
 * highlighted_banner_* columns.
 */
data class EventDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val placeAddress: String,
    @JvmField val accessModeType: String,
    @JvmField val accessCodeRequired: Boolean,
    @JvmField val startDateTimestamp: Long,
    @JvmField val endDateTimestamp: Long,
    @JvmField val updatedAt: String,
    @JvmField val formattedDate: String,
    @JvmField val entranceWithTicket: Boolean,
    @JvmField val hasUserTags: Boolean,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val qrCode: String,
    @JvmField val timezone: String,
    @JvmField val website: String?,
    @JvmField val highlighted: Boolean,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val mainColor: String,
    @JvmField val mainTextColor: String,
    @JvmField val menuItemTextColor: String,
    @JvmField val selectedMenuItemTextColor: String,
    @JvmField val selectedMenuItemBackgroundColor: String,
    @JvmField val sideMenuBackgroundColor: String,
    @JvmField val logo: AttachmentDB?,
    @JvmField val banner: AttachmentDB?,
    @JvmField val mobileSideMenu: AttachmentDB?,
    @JvmField val highlightedBanner: AttachmentDB?,
)
