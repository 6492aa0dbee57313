package com.quaderel.data.storage.events;

import kotlin.jvm.functions.Function1;

/**
 * The result of loading the days: true once they are stored.
 */
final class EventsStorage$loadEventDays$2 implements Function1<Object, Object> {
    static final EventsStorage$loadEventDays$2 INSTANCE = new EventsStorage$loadEventDays$2();

    EventsStorage$loadEventDays$2() {
    }

    @Override
    public Object invoke(Object ignored) {
        return Boolean.TRUE;
    }
}
