/*
 * Invoked with the rows produced by the mapping, it passes them with the body's event id to the
 * unavailability DAO's replaceUnavailability, then returns Unit.
 */
package com.quaderel.data.storage.events;

import com.quaderel.data.database.model.event.UnavailabilityDB;

import java.util.List;

import unavailability.UnavailabilityDomainBody;

import kotlin.jvm.functions.Function1;

/**
 * The ranges the server kept replace the stored ranges of the event.
 */
final class UnavailabilityStorage$sendUnavailability$2 implements Function1<Object, Object> {
    final UnavailabilityStorage this$0;
    final UnavailabilityDomainBody $domainBody;

    UnavailabilityStorage$sendUnavailability$2(UnavailabilityStorage storage, UnavailabilityDomainBody domainBody) {
        this.this$0 = storage;
        this.$domainBody = domainBody;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object rows) {
        // The cast is unchecked and trusts the input to be a List of UnavailabilityDB. The event
        // id comes from the body captured at construction, not from the rows themselves.
        this$0.unavailabilityDao.replaceUnavailability($domainBody.eventId, (List<UnavailabilityDB>) rows);
        return kotlin.Unit.INSTANCE;
    }
}
