/*
 * Ignores the coupons and yields TRUE; it holds no state, so the one INSTANCE serves every load.
 */
package com.quaderel.data.storage.melrovio;

import kotlin.jvm.functions.Function1;

/** True once the loaded coupons are stored. */
public final class EventCouponStorage$loadUserMelroVio$2 implements Function1<Object, Boolean> {
    public static final EventCouponStorage$loadUserMelroVio$2 INSTANCE = new EventCouponStorage$loadUserMelroVio$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
