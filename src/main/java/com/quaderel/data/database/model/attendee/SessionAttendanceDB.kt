package com.quaderel.data.database.model.attendee

/**
 * A row of sessions_attendances (key agendaSessionId): the user's last attendance action on a
 * session; updatedAt is the server's date string.
 */
data class SessionAttendanceDB(
    @JvmField val agendaSessionId: Int,
    @JvmField val actionType: String,
    @JvmField val eventId: Int,
    @JvmField val updatedAt: String,
    @JvmField val userId: String?,
)
