package com.quaderel.data.database.model.banner

import app.db.model.AttachmentDB
import placements.BannerPlacement

/**
 * A row of banners; placement is stored as text, image in the image_* columns. targetComponentId
 * is null when the banner opens no component.
 */
data class BannerDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val eventId: Int,
    @JvmField val targetComponentId: Int?,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val placement: BannerPlacement,
    @JvmField val redirectUrl: String,
    @JvmField val image: AttachmentDB?,
)
