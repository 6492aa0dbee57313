package couponbody

/** The exhibitor whose event coupon categories are loaded. */
data class EventCouponCategoriesDomainBody(
    @JvmField val eventId: Int,
    @JvmField val exhibitorId: Int,
)
