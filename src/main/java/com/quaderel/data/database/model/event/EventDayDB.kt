package com.quaderel.data.database.model.event

/**
 * A row of the event_days table: one day of an event's agenda (event_day_id, eventId, date).
 * date is the day alone, as the server sends it.
 */
data class EventDayDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val date: String,
)
