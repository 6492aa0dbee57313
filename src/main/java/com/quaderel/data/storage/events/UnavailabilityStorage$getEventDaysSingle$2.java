package com.quaderel.data.storage.events;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.rest.UnavailabilityMapping;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The time zone and days of the event as the mapping of the server's ranges to rows (UnavailabilityMapping): ranges that start on none of the days, or do not end after they start, are dropped.
 */
final class UnavailabilityStorage$getEventDaysSingle$2 implements Function1<Object, Object> {
    final int $eventId;

    UnavailabilityStorage$getEventDaysSingle$2(int eventId) {
        this.$eventId = eventId;
    }

    @Override
    public Object invoke(Object timezoneAndDays) {
        Pair<?, ?> pair = (Pair<?, ?>) timezoneAndDays;
        return new UnavailabilityMapping(new EventIdDomainBody($eventId), (String) pair.getFirst(), (List<?>) pair.getSecond());
    }
}
