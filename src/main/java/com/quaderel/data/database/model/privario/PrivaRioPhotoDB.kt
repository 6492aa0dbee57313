package com.quaderel.data.database.model.privario

import app.db.model.AttachmentDB

/**
 * A row of photo_booth_photos (key photo_booth_photo_id); photo is the picture itself
 * (photo_booth_* columns).
 */
data class PrivaRioPhotoDB(
    @JvmField val id: Int,
    @JvmField val userId: String,
    @JvmField val componentId: Int,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val likesCounter: Int,
    @JvmField val isLiked: Boolean,
    @JvmField val isReported: Boolean,
    @JvmField val photo: AttachmentDB,
)
