/*
 * Turns each init response into an event list domain model holding its title, its id and those of
 * its events that map to domain events.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.InitResponse
import app.domain.event.EventListDomainModel

internal class RestApiManagerInitialize1 :
    Function1<List<InitResponse>, List<EventListDomainModel>> {

    override fun invoke(response: List<InitResponse>) = response.map {
        // Events that cannot be mapped are skipped
        it.events.mapNotNull {
            try {
                RestModelMapper.toDomainEvent(it)
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught, so any other exception from the mapper
                // propagates.
                null
            }
        }.let { events ->
            EventListDomainModel(it.title, it.id, events as ArrayList<*>)
        }
    }
}
