package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.EventWithDaysDB;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The stored event as its time zone and its days (by date).
 */
final class UnavailabilityStorage$observeUnavailability$1 implements Function1<Object, Object> {
    static final UnavailabilityStorage$observeUnavailability$1 INSTANCE = new UnavailabilityStorage$observeUnavailability$1();

    @Override
    public Object invoke(Object stored) {
        EventWithDaysDB event = (EventWithDaysDB) stored;
        return new Pair<>(event.event.timezone, event.days);
    }
}
