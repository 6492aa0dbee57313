package agendasession

/** One agenda session of an event's agenda component. */
data class SessionRequest(
    @JvmField val eventId: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val id: Int,
)
