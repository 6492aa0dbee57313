package com.quaderel.domain.melrovio.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * A coupon category an exhibitor redeems (an event_coupon_categories row): how many exhibitors
 * redeem it and its picture, if any.
 */
data class EventCouponCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val redeemedByExhibitorCount: Int,
    @JvmField val picture: AttachmentDomainModel?,
) : Serializable
