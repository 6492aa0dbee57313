package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import app.domain.event.EventIdDomainBody

/**
 * Holds request context that is passed along with the response; only eventId is taken from filter.
 */
internal class UnavailabilityMapping(
    private val filter: EventIdDomainBody,
    private val query: String,
    private val list: List<*>,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        RestModelMapper.toDomainUnavailability(p1 as List<*>, list, query, filter.eventId)
}
