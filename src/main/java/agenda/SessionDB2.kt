package agenda

/**
 * The session display data embedded in agenda session ticket reservations (the session_*
 * columns); the timestamps are milliseconds.
 */
data class SessionDB2(
    @JvmField val id: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    @JvmField val place: PlaceDB?,
)
