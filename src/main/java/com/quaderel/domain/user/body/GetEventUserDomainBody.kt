package com.quaderel.domain.user.body

import java.io.Serializable

/**
 * Identifies an attendee of an event by uuid and hash, e.g. as read from a badge QR code.
 * Serializable, so it travels in navigation arguments.
 */
data class GetEventUserDomainBody(
    @JvmField val eventId: Int,
    @JvmField val userUuid: String,
    @JvmField val userHash: String,
) : Serializable
