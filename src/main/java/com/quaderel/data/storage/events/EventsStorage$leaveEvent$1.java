package com.quaderel.data.storage.events;

import app.domain.event.EventIdDomainBody;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

/**
 * Once the server let the user leave, the event is forgotten on the device: its row goes, and its components, days and unavailability with it (ON DELETE CASCADE).
 */
final class EventsStorage$leaveEvent$1 implements Function1<Object, Object> {
    final EventsStorage this$0;
    final EventIdDomainBody $eventIdBody;

    EventsStorage$leaveEvent$1(EventsStorage storage, EventIdDomainBody eventIdBody) {
        this.this$0 = storage;
        this.$eventIdBody = eventIdBody;
    }

    @Override
    public Object invoke(Object left) {
        this$0.eventsDao.deleteChannels(Collections.singletonList($eventIdBody.eventId));
        return kotlin.Unit.INSTANCE;
    }
}
