package tickets

/** The session ticket to buy: RestApiManager.buySessionTicket posts it to the buy_ticket path. */
data class BuySessionTicketDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val sessionId: Int,
    @JvmField val ticketId: Int,
)
