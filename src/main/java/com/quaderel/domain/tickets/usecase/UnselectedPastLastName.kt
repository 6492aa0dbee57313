/*
 * Sort key for past tickets of other events: the badge last name lowercased, or an empty string
 * when missing, which sorts first.
 */
package com.quaderel.domain.tickets.usecase

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel

object UnselectedPastLastName :
    Function1<@JvmSuppressWildcards AgendaSessionTicketReservationDomainModel, Comparable<*>> {

    override fun invoke(p1: AgendaSessionTicketReservationDomainModel): Comparable<*> {
        val lastName = p1.badgeData?.lastName?.lowercase().orEmpty()

        return lastName
    }
}
