package com.quaderel.data.database.model.session

/**
 * A row of session_tickets (key session_ticket_id); ticketsLeft is -1 when the count is not
 * limited.
 */
data class AgendaSessionTicketDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val price: Int,
    @JvmField val quantity: Int,
    @JvmField val ticketsLeft: Int,
    @JvmField val currency: String,
)
