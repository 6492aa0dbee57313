package repository;

import couponbody.EventCouponCategoriesDomainBody;
import io.reactivex.Single;

import com.quaderel.domain.melrovio.model.EventCouponDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The user's event coupons. EventCouponStorage implements it (the first commit also names it
 * EventCouponRepository); ObserveUserMelroVioUseCase holds it.
 */
public interface EventCouponsRepository {

    /** The user's coupons as stored, again on every change. */
    Observable<List<EventCouponDomainModel>> observeUserMelroVio();

    /** Loads the coupon categories an exhibitor redeems into Room; true once stored. */
    Single loadEventCouponCategories(EventCouponCategoriesDomainBody body);

    /** The stored coupon categories an exhibitor redeems (EventCouponCategoryDomainModel), again on every change. */
    Observable observeEventCouponCategories(EventCouponCategoriesDomainBody body);
    /** Loads the user's coupons from the server and stores them (LoadUserMelroVioUseCase). */
    Single loadUserMelroVio();
}
