/*
 * Ties one reservation, by id and token, to a named ticket and its event display data, while badge
 * and agenda session data may be null.
 */
package com.quaderel.domain.tickets.model

import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

data class AgendaSessionTicketReservationDomainModel(
    val id: Int,
    val reservationToken: String,
    val ticketName: String,
    val badgeData: TicketBadgeDataDomainModel?,
    val agendaSessionDisplayData: AgendaSessionDisplayDataDomainModel?,
    val eventDisplayData: EventDisplayDataDomainModel
) : Serializable
