/*
 * Single-session form of NestedAgendaSessionsAvailability: it sets isReserved on the given session
 * from the reservations and returns that same object.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import agendasession.AgendaSessionDomainModel as AgendaSession

internal object ObserveSessionAvailability :
    Function2<List<AgendaSessionTicketReservationDomainModel>, AgendaSession, AgendaSession> {
    override fun invoke(
        agendaSessionReservations: List<AgendaSessionTicketReservationDomainModel>,
        agendaSession: AgendaSession
    ): AgendaSession {
        val hasTickets = agendaSession.tickets.isNotEmpty()
        // isLast holds the last ticket, or null when the session has no tickets.
        val isLast = if (hasTickets) {
            agendaSession.tickets.last()
        } else {
            null
        }
        // An empty ticket list gives false here, so the flag is left untouched. When the last
        // ticket's status is 0, isReserved becomes true if a reservation's display data id matches
        // the session id, and false otherwise.
        val isAvailable = hasTickets && isLast?.status == 0
        return if (isAvailable) {
            agendaSession.also { session ->
                session.isReserved = agendaSessionReservations.firstOrNull { reservation ->
                    reservation.agendaSessionDisplayData?.id == session.id
                } != null
            }
        } else {
            agendaSession
        }
    }

}
