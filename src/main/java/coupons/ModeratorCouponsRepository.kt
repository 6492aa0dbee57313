package coupons

import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel
import couponbody.EventCouponCategoriesDomainBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.EventCouponsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The stored coupon categories an exhibitor redeems, again on every change (the moderator's
 * coupons; AppComponent's CommonFactory 21 over the coupons repository).
 */
class ModeratorCouponsRepository(
    @JvmField val couponsRepository: EventCouponsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    @Suppress("UNCHECKED_CAST")
    fun observeCoupons(eventId: Int, exhibitorId: Int): Observable<List<EventCouponCategoryDomainModel>> =
        applySchedulers(
            couponsRepository.observeEventCouponCategories(EventCouponCategoriesDomainBody(eventId, exhibitorId))
                as Observable<List<EventCouponCategoryDomainModel>>
        )
}
