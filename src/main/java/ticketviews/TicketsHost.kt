package ticketviews

/** The screen that hosts a ticket list (CommonTicketsRecyclerAdapter): its rows report their clicks to it. */
interface TicketsHost
