/*
 * Builds a new list of domain coupons from each emitted list of stored coupons, keeping their
 * count and order.
 */
package com.quaderel.data.storage.melrovio;

import com.quaderel.data.database.model.eventcoupon.EventCouponDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The stored coupons as the coupon list takes them: name as title, expiresAt as date, picture as image. */
public final class EventCouponStorage$observeUserMelroVio$1 implements Function1<Object, List<EventCouponDomainModel>> {

    @Override
    public List<EventCouponDomainModel> invoke(Object rows) {
        @SuppressWarnings("unchecked")
        final List<EventCouponDB> coupons = (List<EventCouponDB>) rows;
        final List<EventCouponDomainModel> result = new ArrayList<EventCouponDomainModel>(coupons.size());
        for (EventCouponDB coupon : coupons) {
            result.add(new EventCouponDomainModel(coupon.id, coupon.eventId, coupon.name, coupon.description, coupon.expiresAt,
                    coupon.isUsed, coupon.qrCode, BookingReservationMapper.toDomainAttachment(coupon.picture)));
        }
        return result;
    }
}
