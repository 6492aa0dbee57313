package ticketsearch

/** A search of the user's stored ticket reservations by a text in the ticket's, event's or session's name. */
data class SearchTicketReservationsParams(
    @JvmField val searchQuery: String,
)
