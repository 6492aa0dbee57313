package com.quaderel.data.storage.events;

import kotlin.jvm.functions.Function1;

/**
 * The result of loading the user's events: true once they are stored.
 */
final class EventsStorage$loadMyEvents$2 implements Function1<Object, Object> {
    static final EventsStorage$loadMyEvents$2 INSTANCE = new EventsStorage$loadMyEvents$2();

    EventsStorage$loadMyEvents$2() {
    }

    @Override
    public Object invoke(Object ignored) {
        return Boolean.TRUE;
    }
}
