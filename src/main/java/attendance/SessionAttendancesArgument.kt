package attendance

/**
 * Attend or leave agenda sessions: [actionType] ([ACTION_ATTEND] or [ACTION_LEAVE]) for every
 * session in [attendances], done by the user [userId]. Stored as sessions_attendances rows
 * (AgendaSyncTask) until they are sent, and applied to my schedule at once.
 */
data class SessionAttendancesArgument(
    @JvmField val actionType: String,
    @JvmField val userId: String?,
    @JvmField val attendances: List<SessionAttendanceChange>,
) {
    companion object {
        const val ACTION_ATTEND = "attend"
        const val ACTION_LEAVE = "leave"
    }
}
