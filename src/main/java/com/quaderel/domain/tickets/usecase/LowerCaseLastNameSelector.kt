/*
 * Sort key giving the badge last name lower-cased, or empty when the reservation, badge or name is
 * null.
 */
package com.quaderel.domain.tickets.usecase

import eventticket.EventTicketUiModel

internal object LowerCaseLastNameSelector : (EventTicketUiModel) -> String {
    override fun invoke(eventTicket: EventTicketUiModel) =
        eventTicket.reservation?.badgeData?.lastName?.lowercase() ?: ""
}
