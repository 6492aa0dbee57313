package com.quaderel.data.rest.model.consent

import java.io.Serializable

/**
 * Which consents the consents dialog asks for: the system consents of the signed-in user (GET
 * consents) or those of an event the user has not answered yet (GET events/{id}/consents/missing).
 */
sealed class ConsentsType : Serializable {

    object SystemUserConsents : ConsentsType()

    data class EventUserConsents(@JvmField val eventId: Int) : ConsentsType()
}
