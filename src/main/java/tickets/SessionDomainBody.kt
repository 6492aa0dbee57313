package tickets

/** The session ticket to give back: RestApiManager.deleteSessionTicket sends it to the return_ticket path. */
data class SessionDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
    @JvmField val ticketId: Int,
)
