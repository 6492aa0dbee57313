package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * The agenda session attendances sent to events/{event_id}/attendance/agenda_sessions: one
 * attend/leave action a session, with when it was taken (ISO time).
 */
data class AttendancesResponse(
    @SerializedName("attendances") val attendances: List<Attendance>,
) {
    data class Attendance(
        @SerializedName("agenda_session_id") val agendaSessionId: Int,
        @SerializedName("action_type") val actionType: String,
        @SerializedName("updated_at") val updatedAt: String,
    )
}
