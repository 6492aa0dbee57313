package com.quaderel.data.database.model.venues

import app.db.model.AttachmentDB
import icon.ComponentIcon

/**
 * A row of venues (key venue_id); latitude and longitude are kept as the server's text.
 */
data class VenueDB(
    @JvmField val id: Int,
    @JvmField val venuesCategoryId: Int,
    @JvmField val name: String,
    @JvmField val websiteUrl: String,
    @JvmField val address: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val description: String,
    @JvmField val pinHex: String,
    @JvmField val iconHex: String,
    @JvmField val iconBackgroundHex: String,
    @JvmField val deepLink: String?,
    @JvmField val image: AttachmentDB?,
    @JvmField val icon: ComponentIcon,
)
