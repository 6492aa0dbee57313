/*
 * Primary sort key for other-event coupons, the state's sortPriority, so ACTIVE (1) precedes USED
 * (2) and EXPIRED (3).
 */
package com.quaderel.domain.melrovio.usecase

import app.util.couponState
import com.quaderel.domain.melrovio.model.EventCouponDomainModel as EventCoupon

internal object NotCurrentEventCouponStatePriority : (EventCoupon) -> Comparable<*> {
	override operator fun invoke(coupon: EventCoupon): Comparable<*> {
		return couponState(coupon).sortPriority
	}
}
