package yi

/** The agenda component whose stored top-level sessions to observe. */
data class ObserveAgendaSessionsRequest(
    @JvmField val agendaComponentId: Int,
)
