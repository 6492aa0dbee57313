/*
 * Turns a stored event with its components into one domain model, mapping the event and the
 * component list separately through BookingReservationMapper.
 */
package com.quaderel.data.storage.events;

import app.domain.event.EventWithComponentsDomainModel;

import com.quaderel.data.database.model.event.EventWithComponentsDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The stored event with its components as domain models.
 */
final class EventsStorage$getLocalEventWithComponents$1 implements Function1<Object, Object> {
    static final EventsStorage$getLocalEventWithComponents$1 INSTANCE = new EventsStorage$getLocalEventWithComponents$1();

    EventsStorage$getLocalEventWithComponents$1() {
    }

    @Override
    public Object invoke(Object stored) {
        EventWithComponentsDB eventWithComponents = (EventWithComponentsDB) stored;
        // The mapped components are copied into a new ArrayList, so the domain model gets its own
        // list rather than the one the mapper returned.
        return new EventWithComponentsDomainModel(BookingReservationMapper.toDomainEvent(eventWithComponents.event),
                new ArrayList<>(BookingReservationMapper.toDomainComponents(eventWithComponents.components)));
    }
}
