package com.quaderel.data.database.model.event

/**
 * One stored event with its days (the events row and the event_days rows whose eventId is its
 * id), as the unavailability storage reads them.
 */
data class EventWithDaysDB(
    @JvmField val event: EventDB,
    @JvmField val days: List<EventDayDB>,
)
