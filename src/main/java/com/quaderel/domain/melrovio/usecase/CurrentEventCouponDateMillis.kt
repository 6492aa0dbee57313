package com.quaderel.domain.melrovio.usecase

import couponinfo.couponDateMillis
import couponmodel.EventCoupon

/**
 * Secondary key, ascending; only orders coupons sharing a state priority.
 */
internal object CurrentEventCouponDateMillis : (EventCoupon) -> Comparable<*> {
	override operator fun invoke(coupon: EventCoupon): Comparable<*> {
		return couponDateMillis(coupon)
	}
}
