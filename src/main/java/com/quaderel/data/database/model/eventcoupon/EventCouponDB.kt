package com.quaderel.data.database.model.eventcoupon

import app.db.model.AttachmentDB

/**
 * A row of event_coupons; picture is stored in the picture_* columns.
 */
data class EventCouponDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val expiresAt: String,
    @JvmField val isUsed: Boolean,
    @JvmField val qrCode: String,
    @JvmField val picture: AttachmentDB?,
)
