package attendance

/** One session of a SessionAttendancesArgument: the session, its event, and when (ISO time). */
data class SessionAttendanceChange(
    @JvmField val agendaSessionId: Int,
    @JvmField val eventId: Int,
    @JvmField val updatedAt: String,
)
