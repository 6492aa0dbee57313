/*
 * Turns unavailability responses into database rows through RestModelMapper.toUnavailabilityDBs,
 * adding the event days, query and event id captured at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import app.domain.event.EventIdDomainBody

/**
 * list is kept as List<*> and cast to List<EventDayDB> only on invoke, so because of erasure its
 * element types are never checked by the cast.
 */
internal class UnavailabilityMapping(
    private val filter: EventIdDomainBody,
    private val query: String,
    private val list: List<*>,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        RestModelMapper.toUnavailabilityDBs(p1 as List<UnavailabilityResponse>, list as List<EventDayDB>, query, filter.eventId)
}
