package ticketviews

/** The screen hosting the tickets search list (SearchActivity): a ticket click returns the ticket to it. */
interface TicketsHost
