/*
 * Maps any answer to TRUE without reading it; the single INSTANCE is shared because the function
 * holds no state.
 */
package com.quaderel.data.storage.melrovio;

import kotlin.jvm.functions.Function1;

/** True once the loaded coupon categories are stored. */
public final class EventCouponStorage$loadEventCouponCategories$2 implements Function1<Object, Boolean> {
    public static final EventCouponStorage$loadEventCouponCategories$2 INSTANCE = new EventCouponStorage$loadEventCouponCategories$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
