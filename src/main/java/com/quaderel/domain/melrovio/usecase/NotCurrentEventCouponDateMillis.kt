/*
 * Secondary sort key for other-event coupons, the couponDateMillis value, applied only when two
 * coupons share the same state priority.
 */
package com.quaderel.domain.melrovio.usecase

import app.util.couponDateMillis
import com.quaderel.domain.melrovio.model.EventCouponDomainModel as EventCoupon

internal object NotCurrentEventCouponDateMillis : (EventCoupon) -> Comparable<*> {
	override operator fun invoke(coupon: EventCoupon): Comparable<*> {
		return couponDateMillis(coupon)
	}
}
