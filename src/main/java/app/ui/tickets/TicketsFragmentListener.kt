package app.ui.tickets

/**
 * The tickets tab that hosts a ticket list (EventTicketAdapter, TicketReservationClickHandler):
 * told when the list state is reset and when the ticket search is cleared.
 */
interface TicketsFragmentListener {

    fun onTicketsReset()

    fun onSearchCleared()
}
