/*
 * Stateless: turns the loaded pair of event response and REST components into one
 * EventWithComponentsDomainModel using RestModelMapper, and never touches the database.
 */
package com.quaderel.data.storage.events;

import app.domain.event.EventWithComponentsDomainModel;

import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.component.RestComponent;
import com.quaderel.data.rest.model.event.EventResponse;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/**
 * The loaded event and components as one domain model.
 */
final class EventsStorage$loadEventWithComponents$3 implements Function1<Object, Object> {

    EventsStorage$loadEventWithComponents$3() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object loaded) {
        // A non-Pair input throws ClassCastException here. Wrong element types fail only later,
        // when the mappers receive them.
        Pair<EventResponse, List<RestComponent>> pair = (Pair<EventResponse, List<RestComponent>>) loaded;
        return new EventWithComponentsDomainModel(RestModelMapper.INSTANCE.toDomainEvent(pair.getFirst()),
                RestModelMapper.INSTANCE.toComponentDomains(pair.getSecond()));
    }
}
