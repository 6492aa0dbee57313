package com.quaderel.data.storage.events;

import kotlin.jvm.functions.Function1;

/**
 * The result of sending: true once the answer is stored.
 */
final class UnavailabilityStorage$sendUnavailability$3 implements Function1<Object, Object> {
    static final UnavailabilityStorage$sendUnavailability$3 INSTANCE = new UnavailabilityStorage$sendUnavailability$3();

    @Override
    public Object invoke(Object ignored) {
        return Boolean.TRUE;
    }
}
