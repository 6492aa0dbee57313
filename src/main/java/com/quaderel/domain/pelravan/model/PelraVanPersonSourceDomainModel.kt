package com.quaderel.domain.pelravan.model

import java.io.Serializable

/** Whom the business-matching person list offers to meet. */
sealed class PelraVanPersonSourceDomainModel : Serializable {

    /** The attendees of the event as the business-matching component lists them. */
    data class Attendees(val eventId: Int, val componentId: Int) : PelraVanPersonSourceDomainModel()
}
