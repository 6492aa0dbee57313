package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * What a ticket shows of its event, as the ticket storage builds it: dates already formatted,
 * the logo and the event's timezone id. Java callers read the fields directly.
 */
data class EventDisplayDataDomainModel(
    @JvmField val id: Int,
    @JvmField val clientId: Int,
    @JvmField val title: String,
    @JvmField val placeAddress: String,
    @JvmField val formattedStartDate: String,
    @JvmField val formattedEndDate: String,
    @JvmField val logo: AttachmentDomainModel?,
    @JvmField val timezone: String,
    @JvmField val entranceWithTicket: Boolean,
) : Serializable
