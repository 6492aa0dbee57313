/*
 * The answer is never read; the result is always TRUE. It keeps no state, so the one INSTANCE
 * serves every call.
 */
package com.quaderel.data.storage.meldedor;

import kotlin.jvm.functions.Function1;

/** True once the loaded config is stored. */
public final class EventBadgeStorage$loadEventBadgeConfig$2 implements Function1<Object, Boolean> {
    public static final EventBadgeStorage$loadEventBadgeConfig$2 INSTANCE = new EventBadgeStorage$loadEventBadgeConfig$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}
