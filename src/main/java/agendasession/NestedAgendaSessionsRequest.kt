package agendasession

/** The session whose nested sessions to observe, with its event and agenda component. */
data class NestedAgendaSessionsRequest(
    @JvmField val eventId: Int,
    @JvmField val parentAgendaComponentId: Int,
    @JvmField val parentAgendaSessionId: Int,
)
