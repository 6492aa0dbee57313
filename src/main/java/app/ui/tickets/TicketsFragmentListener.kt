package app.ui.tickets

import ticketviews.TicketsHost

/**
 * The tickets tab that hosts a ticket list (EventTicketAdapter, TicketReservationClickHandler):
 * told when the list state is reset and when the ticket search is cleared. Its rows' TicketClickListener
 * holds it as the TicketsHost.
 */
interface TicketsFragmentListener : TicketsHost {

    fun onTicketsReset()

    fun onSearchCleared()
}
