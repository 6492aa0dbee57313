/*
 * Holds the load body and the storage it was built with. Invoked with the loaded pair of event
 * response and REST components, it maps both to database rows and writes them in one DAO call,
 * then returns Unit.
 */
package com.quaderel.data.storage.events;

import app.domain.event.LoadEventDomainBody;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.component.RestComponent;
import com.quaderel.data.rest.model.event.EventResponse;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/**
 * When the load asks for it (insertToDatabase), stores the loaded event with its components, replacing the stored ones.
 */
final class EventsStorage$loadEventWithComponents$2 implements Function1<Object, Object> {
    final LoadEventDomainBody $loadBody;
    final EventsStorage this$0;

    EventsStorage$loadEventWithComponents$2(LoadEventDomainBody loadBody, EventsStorage storage) {
        this.$loadBody = loadBody;
        this.this$0 = storage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object loaded) {
        // When insertToDatabase is false, nothing is written and the input is never cast or read.
        if ($loadBody.insertToDatabase) {
            Pair<EventResponse, List<RestComponent>> pair = (Pair<EventResponse, List<RestComponent>>) loaded;
            List<ComponentDB> components = new ArrayList<>();
            // Each component goes from REST to domain through RestModelMapper, then from domain to
            // a database row through BookingReservationMapper. An empty component list gives an
            // empty row list, which is still passed along with the event.
            for (ComponentDomainModel component : RestModelMapper.INSTANCE.toComponentDomains(pair.getSecond())) {
                components.add(BookingReservationMapper.toComponentDB(component));
            }
            // The event row comes from the pair's first element and goes to the DAO together with
            // all its component rows in a single call.
            this$0.eventsDao.insertEventWithComponents(RestModelMapper.INSTANCE.toEventDB(pair.getFirst()), components);
        }
        // Unit is returned whether or not anything was written, so the loaded pair is not handed
        // on by this function.
        return kotlin.Unit.INSTANCE;
    }
}
