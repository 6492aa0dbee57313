/*
 * Click callback for ticket reservation items that hands the chosen reservation to the event
 * tickets screen for navigation.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import app.ui.tickets.TicketsFragmentListener
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel

class TicketReservationClickHandler(
    val fragment: TicketsFragmentListener
) : ((AgendaSessionTicketReservationDomainModel) -> Unit) {

    /**
     * The stored listener must actually be an EventTicketsFragment, because any other
     * TicketsFragmentListener makes this cast throw ClassCastException.
     */
    override fun invoke(model: AgendaSessionTicketReservationDomainModel) {
        (fragment as EventTicketsFragment).navigateToAgendaSessionTicket(model)
    }

}
