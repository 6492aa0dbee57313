/*
 * Stateless: maps each stored EventWithComponentsDB to its domain model, converting the event and
 * component rows with BookingReservationMapper.
 */
package com.quaderel.data.storage.events;

import app.domain.event.EventWithComponentsDomainModel;

import com.quaderel.data.database.model.event.EventWithComponentsDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Each emitted stored event with its components as domain models.
 */
final class EventsStorage$observeEventWithComponents$1 implements Function1<Object, Object> {

    EventsStorage$observeEventWithComponents$1() {
    }

    @Override
    public Object invoke(Object stored) {
        EventWithComponentsDB eventWithComponents = (EventWithComponentsDB) stored;
        // The mapped components are copied into a new ArrayList, so the domain model holds its own
        // list rather than the one the mapper returned.
        return new EventWithComponentsDomainModel(BookingReservationMapper.toDomainEvent(eventWithComponents.event),
                new ArrayList<>(BookingReservationMapper.toDomainComponents(eventWithComponents.components)));
    }
}
