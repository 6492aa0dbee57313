/*
 * Sets the isReserved flag of each agenda session in place from a list of reservations, then
 * returns the same list.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import agendasession.AgendaSessionDomainModel as AgendaSession

internal object NestedAgendaSessionsAvailability : Function2<List<AgendaSessionTicketReservationDomainModel>, List<AgendaSession>, List<AgendaSession>> {
    override fun invoke(
        agendaSessionReservations: List<AgendaSessionTicketReservationDomainModel>,
        agendaSessions: List<AgendaSession>
    ): List<AgendaSession> {
        // A session is updated only when it has tickets and the status of its last ticket is 0.
        // Its flag becomes true when some reservation's display data id equals the session id. For
        // example, session 7 with reservation ids [3, 7] gives true, and a reservation with null
        // display data never matches.
        agendaSessions.forEach { session ->
            // Other sessions keep their current reservation flag
            if (session.tickets.isNotEmpty() && (session.tickets.last().status == 0)) {
                session.isReserved = agendaSessionReservations.firstOrNull { reservation ->
                    reservation.agendaSessionDisplayData?.id == session.id
                } != null
            }
        }

        // The input list itself is returned, so callers see the mutated sessions.
        return agendaSessions
    }
}
