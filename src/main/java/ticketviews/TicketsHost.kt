package ticketviews

/** The screen that hosts a ticket list (CommonTicketsRecyclerAdapter; SearchActivity's ticket search): its rows report their clicks to it. */
interface TicketsHost
