package com.quaderel.domain.melrovio.model

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * A coupon of the current user. date is the ISO 8601 expiry date; see app.util.couponState.
 * image is the coupon picture, if any; id is the coupon's own id (the list tells rows apart by it).
 */
data class EventCouponDomainModel(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val date: String,
    @JvmField val isUsed: Boolean,
    @JvmField val qrCode: String,
    @JvmField val image: AttachmentDomainModel?,
)
