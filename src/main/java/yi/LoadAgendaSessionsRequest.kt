package yi

/** The agenda component whose sessions to load from the server. */
data class LoadAgendaSessionsRequest(
    @JvmField val agendaComponentId: Int,
)
