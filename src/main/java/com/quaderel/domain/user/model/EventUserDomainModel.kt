package com.quaderel.domain.user.model

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/** An attendee of an event (as a badge QR code names them) with the event's components they take part in. */
data class EventUserDomainModel(
    @JvmField val eventId: Int,
    @JvmField val user: UserDomainModel,
    @JvmField val components: List<ComponentDomainModel>,
) : Serializable
