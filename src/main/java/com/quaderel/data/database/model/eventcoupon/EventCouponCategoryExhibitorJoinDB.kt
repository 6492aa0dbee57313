package com.quaderel.data.database.model.eventcoupon

/**
 * A row of event_coupon_category_exhibitor_join: an exhibitor that redeems coupons of a category.
 */
data class EventCouponCategoryExhibitorJoinDB(
    @JvmField val eventCouponCategoryId: Int,
    @JvmField val exhibitorId: Int,
)
