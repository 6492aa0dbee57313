package coupons

import couponbody.EventCouponCategoriesDomainBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.EventCouponsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Loads the coupon categories an exhibitor redeems from the server into Room (the moderator's
 * coupons; AppComponent's CommonFactory 19 over the coupons repository); true once stored.
 */
class GetModeratorCouponsUseCase(
    @JvmField val couponsRepository: EventCouponsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(eventId: Int, exhibitorId: Int): Single<*> =
        applySchedulers(couponsRepository.loadEventCouponCategories(EventCouponCategoriesDomainBody(eventId, exhibitorId)) as Single<*>)
}
