/*
 * Invoked with the mapping function, it builds one request body per unavailability item in the
 * domain body, each holding two UTC date strings. It sends the whole list for the body's event
 * through RestApiManager and maps the server's answer with the given mapping wrapped in a
 * FunctionAdapter. The mapped result is returned for the caller to chain, and nothing is stored
 * here.
 */
package com.quaderel.data.storage.events;

import adapters.FunctionAdapter;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody;
import com.quaderel.data.rest.model.unavailability.UnavailabilityRequestBody;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import scheduleitem.UnavailabilityItem;

import unavailability.UnavailabilityDomainBody;

import kotlin.jvm.functions.Function1;

/**
 * Sends all the ranges (ISO 8601 instants) to the server and maps its answer to rows (the mapping).
 */
final class UnavailabilityStorage$sendUnavailability$1 implements Function1<Object, Object> {
    final UnavailabilityStorage this$0;
    final UnavailabilityDomainBody $domainBody;

    UnavailabilityStorage$sendUnavailability$1(UnavailabilityStorage storage, UnavailabilityDomainBody domainBody) {
        this.this$0 = storage;
        this.$domainBody = domainBody;
    }

    @Override
    public Object invoke(Object mapping) {
        // An empty item list still sends a request, carrying an empty list.
        List<UnavailabilityRequestBody> ranges = new ArrayList<>();
        for (UnavailabilityItem item : $domainBody.unavailability) {
            // Start and end are epoch milliseconds, and Joda's toString in UTC prints ISO 8601.
            // For example, 0 becomes 1970-01-01T00:00:00.000Z.
            ranges.add(new UnavailabilityRequestBody(new DateTime(item.start, DateTimeZone.UTC).toString(),
                    new DateTime(item.end, DateTimeZone.UTC).toString()));
        }
        // The cast assumes apiService is a RestApiManager; any other implementation throws
        // ClassCastException.
        return ((RestApiManager) this$0.apiService)
                .sendUnavailability($domainBody.eventId, new UnavailabilityListRequestBody(ranges))
                .map(new FunctionAdapter(30, (Function1) mapping));
    }
}
