package agendasession

import java.io.Serializable

/**
 * A ticket of an agenda session (id: what buying or returning it names); status 0 means the
 * session can still be booked with it.
 */
data class AgendaSessionTicketDomainModel(
    @JvmField val id: Int,
    @JvmField val status: Int
) : Serializable
