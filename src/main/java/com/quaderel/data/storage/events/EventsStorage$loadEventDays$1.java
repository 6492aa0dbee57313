/*
 * Turns the server's days into rows for one event and replaces that event's stored days with them.
 * It returns Unit, so what matters is the write, not the value passed on.
 */
package com.quaderel.data.storage.events;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stores the event's days from the server, replacing the stored days of the event.
 */
final class EventsStorage$loadEventDays$1 implements Function1<Object, Object> {
    final EventsStorage this$0;
    final EventIdDomainBody $eventIdBody;

    EventsStorage$loadEventDays$1(EventsStorage storage, EventIdDomainBody eventIdBody) {
        this.this$0 = storage;
        this.$eventIdBody = eventIdBody;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object response) {
        List<EventDayDB> days = new ArrayList<>();
        for (AgendaSessionDayResponse day : (List<AgendaSessionDayResponse>) response) {
            // Each row keeps the server's day id and date but takes its event id from the request
            // body, so every row belongs to the event that was asked for.
            days.add(new EventDayDB(day.getId(), $eventIdBody.eventId, day.getDate()));
        }
        this$0.agendaNoteDao.replaceEventDays($eventIdBody.eventId, days);
        return kotlin.Unit.INSTANCE;
    }
}
