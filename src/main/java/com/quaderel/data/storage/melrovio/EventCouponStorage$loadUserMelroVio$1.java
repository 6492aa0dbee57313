/*
 * The loaded list already holds EventCouponDB rows, so they are written as they are through the
 * eventCouponDao of the storage in this$0.
 */
package com.quaderel.data.storage.melrovio;

import com.quaderel.data.database.model.eventcoupon.EventCouponDB;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The loaded coupons replace the stored ones (one transaction). */
public final class EventCouponStorage$loadUserMelroVio$1 implements Function1<Object, Unit> {
    public final EventCouponStorage this$0;

    public EventCouponStorage$loadUserMelroVio$1(EventCouponStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Unit invoke(Object response) {
        @SuppressWarnings("unchecked")
        final List<EventCouponDB> coupons = (List<EventCouponDB>) response;
        this$0.database.runInTransaction(() -> {
            // Every stored coupon is dropped before the insert, so coupons missing from the answer
            // disappear and an empty answer leaves none stored.
            this$0.eventCouponDao.deleteAll();
            this$0.eventCouponDao.insertAll(coupons);
        });
        return Unit.INSTANCE;
    }
}
