/*
 * Sort key for future tickets of the current event: the session start timestamp, or 0L when the
 * session display data or timestamp is missing.
 */
package com.quaderel.domain.tickets.usecase

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel

object SelectedFutureStartTimestamp :
    Function1<@JvmSuppressWildcards AgendaSessionTicketReservationDomainModel, Comparable<*>> {

    override fun invoke(p1: AgendaSessionTicketReservationDomainModel): Comparable<*> {
        val startTimestamp = p1.agendaSessionDisplayData?.startTimestamp ?: 0L

        return startTimestamp
    }
}
