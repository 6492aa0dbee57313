/*
 * Stateless: maps a list of stored EventDB rows to domain events and leaves all the work to
 * BookingReservationMapper.
 */
package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The stored events as domain models, in the order read.
 */
final class EventsStorage$observeMyEvents$1 implements Function1<Object, Object> {

    EventsStorage$observeMyEvents$1() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object events) {
        // The cast is unchecked, so a wrong element type shows up only inside the mapper.
        return BookingReservationMapper.toDomainEvents((List<EventDB>) events);
    }
}
