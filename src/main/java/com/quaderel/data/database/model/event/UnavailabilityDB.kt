package com.quaderel.data.database.model.event

/**
 * A row of unavailability: a time range (epoch milliseconds) of an event in which the user is
 * not available.
 */
data class UnavailabilityDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val fromTimestamp: Long,
    @JvmField val toTimestamp: Long,
)
