/*
 * Maps one stored component to its domain model. INSTANCE can be shared because the function holds
 * no state, and an input that is not a ComponentDB throws ClassCastException.
 */
package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import kotlin.jvm.functions.Function1;

/**
 * The stored component as a domain model.
 */
final class EventsStorage$getLocalComponent$1 implements Function1<Object, Object> {
    static final EventsStorage$getLocalComponent$1 INSTANCE = new EventsStorage$getLocalComponent$1();

    EventsStorage$getLocalComponent$1() {
    }

    @Override
    public Object invoke(Object component) {
        return BookingReservationMapper.toDomainComponent((ComponentDB) component);
    }
}
