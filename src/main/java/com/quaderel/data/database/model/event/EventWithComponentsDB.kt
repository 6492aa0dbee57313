package com.quaderel.data.database.model.event

/**
 * One stored event with its components (the events row and the components rows whose eventId is
 * its id), as the events DAO reads them together.
 */
data class EventWithComponentsDB(
    @JvmField val event: EventDB,
    @JvmField val components: List<ComponentDB>,
)
