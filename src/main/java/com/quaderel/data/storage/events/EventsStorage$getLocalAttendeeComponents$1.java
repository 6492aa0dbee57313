/*
 * Maps the stored attendee-list components to domain components through BookingReservationMapper,
 * keeping their order. The cast checks only that the input is a List, so an element of another
 * type fails inside the mapper.
 */
package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The stored attendee-list components as domain models, in the order read.
 */
final class EventsStorage$getLocalAttendeeComponents$1 implements Function1<Object, Object> {

    EventsStorage$getLocalAttendeeComponents$1() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object components) {
        return BookingReservationMapper.toDomainComponents((List<ComponentDB>) components);
    }
}
