package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.event.EventResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Replaces the stored events by the user's events from the server, in one transaction: stored events no longer listed are deleted (with what hangs on them), the listed ones inserted (rows already stored are kept).
 */
final class EventsStorage$loadMyEvents$1 implements Function1<Object, Object> {
    final EventsStorage this$0;

    EventsStorage$loadMyEvents$1(EventsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object response) {
        final List<EventDB> events = new ArrayList<>();
        for (EventResponse event : (List<EventResponse>) response) {
            events.add(RestModelMapper.INSTANCE.toEventDB(event));
        }
        this$0.database.runInTransaction(() -> {
            // as DispatchRunnable kind 6 does it: the stored ids are read before the insert
            List<Integer> gone = this$0.eventsDao.getEventIds();
            for (EventDB event : events) {
                gone.remove(Integer.valueOf(event.id));
            }
            this$0.eventsDao.deleteChannels(gone);
            this$0.eventsDao.insertAll(events);
        });
        return kotlin.Unit.INSTANCE;
    }
}
