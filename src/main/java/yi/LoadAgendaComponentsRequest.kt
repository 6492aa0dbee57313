package yi

/** The event whose agenda components to observe. */
data class LoadAgendaComponentsRequest(
    @JvmField val eventId: Int,
)
