package com.quaderel.domain.admin.checkin.model

import java.io.Serializable

abstract class CheckInUserSourceDomainModel(val id: Int) : Serializable {
    /** The event's own check-in: id is the event's id. */
    class Event(id: Int) : CheckInUserSourceDomainModel(id)
    class AgendaSession(
        id: Int,
        val agendaComponentId: Int,
        val eventId: Int
    ) : CheckInUserSourceDomainModel(id)
}
