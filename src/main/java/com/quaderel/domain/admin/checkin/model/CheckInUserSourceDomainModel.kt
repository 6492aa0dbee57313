package com.quaderel.domain.admin.checkin.model

import java.io.Serializable

abstract class CheckInUserSourceDomainModel(val id: Int) : Serializable {
    /**
     * Event always carries id 0; its constructor is protected.
     */
    class Event protected constructor() : CheckInUserSourceDomainModel(0)
    class AgendaSession(
        id: Int,
        val agendaComponentId: Int,
        val eventId: Int
    ) : CheckInUserSourceDomainModel(id)
}
