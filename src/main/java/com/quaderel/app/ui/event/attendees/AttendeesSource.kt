package com.quaderel.app.ui.event.attendees

import java.io.Serializable

/**
 * Whose attendees a list shows: an event's (those of a component, preselected by the filter tag
 * [Event.initialFilterId] when there is one) or an agenda session's. Serializable: the search config carries it.
 */
sealed class AttendeesSource : Serializable {
    abstract val eventId: Int
    abstract val componentId: Int

    data class Event(
        override val eventId: Int,
        override val componentId: Int,
        val initialFilterId: Int?,
    ) : AttendeesSource()

    data class Session(
        override val eventId: Int,
        override val componentId: Int,
        val sessionId: Int,
    ) : AttendeesSource()
}
