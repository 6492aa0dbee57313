/*
 * Splits coupons by whether their eventId matches the stored current event, sorts each group by
 * state priority then date value, and returns other-event coupons first.
 */
package com.quaderel.domain.melrovio.usecase

import com.quaderel.domain.melrovio.model.EventCouponDomainModel as EventCoupon

internal class ExecuteCouponsLambda(
	private val useCaseState: ObserveUserMelroVioUseCase
) : (List<EventCoupon>) -> List<EventCoupon> {

	override fun invoke(coupons: List<EventCoupon>): List<EventCoupon> {
		val eventId = useCaseState.storageRepository.currentEventId

		// With no stored current event id this group is empty, and every coupon falls into the
		// other group.
		val currentMelroVio = coupons
			.filter { eventId != null && it.eventId == eventId }
			.sortedWith(compareBy(CurrentEventCouponStatePriority, CurrentEventCouponDateMillis))

		val notCurrentMelroVio = coupons
			.filter { eventId == null || it.eventId != eventId }
			.sortedWith(compareBy(NotCurrentEventCouponStatePriority, NotCurrentEventCouponDateMillis))

		// Coupons of other events come first, followed by those of the current event.
		return notCurrentMelroVio + currentMelroVio
	}
}
