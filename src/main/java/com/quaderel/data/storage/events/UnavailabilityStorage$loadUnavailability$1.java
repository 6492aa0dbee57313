package com.quaderel.data.storage.events;

import adapters.FunctionAdapter;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.database.model.event.UnavailabilityDB;
import com.quaderel.data.rest.RestApiManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads the user's ranges from the server, keeps those on the event's days (the mapping) and stores them in place of the stored ones; true once stored.
 */
final class UnavailabilityStorage$loadUnavailability$1 implements Function1<Object, Object> {
    final UnavailabilityStorage this$0;
    final EventIdDomainBody $domainBody;

    UnavailabilityStorage$loadUnavailability$1(UnavailabilityStorage storage, EventIdDomainBody domainBody) {
        this.this$0 = storage;
        this.$domainBody = domainBody;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object mapping) {
        return ((RestApiManager) this$0.apiService).getUnavailabilities($domainBody)
                .map(new FunctionAdapter(29, (Function1) mapping))
                .map(rows -> {
                    this$0.unavailabilityDao.replaceUnavailability($domainBody.eventId, (List<UnavailabilityDB>) rows);
                    return Boolean.TRUE;
                });
    }
}
