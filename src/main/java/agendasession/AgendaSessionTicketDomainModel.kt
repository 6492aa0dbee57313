package agendasession

import java.io.Serializable

/** A ticket of an agenda session; status 0 means the session can still be booked with it. */
data class AgendaSessionTicketDomainModel(
    @JvmField val status: Int
) : Serializable
