package com.quaderel.data.database.model.eventcoupon

import app.db.model.AttachmentDB

/**
 * A row of event_coupon_categories; picture is stored in the picture_* columns.
 */
data class EventCouponCategoryDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val redeemedByExhibitorCount: Int,
    @JvmField val picture: AttachmentDB?,
)
