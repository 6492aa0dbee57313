package com.quaderel.data.storage.events;

import kotlin.jvm.functions.Function1;

/**
 * The result of leaving: true once the server and the device are done.
 */
final class EventsStorage$leaveEvent$2 implements Function1<Object, Object> {
    static final EventsStorage$leaveEvent$2 INSTANCE = new EventsStorage$leaveEvent$2();

    EventsStorage$leaveEvent$2() {
    }

    @Override
    public Object invoke(Object ignored) {
        return Boolean.TRUE;
    }
}
