package com.quaderel.data.rest.model.agenda

/**
 * The agenda session attendances sent to events/{event_id}/attendance/agenda_sessions. It is posted
 * as the app passes it; no code builds one yet.
 */
class AttendancesResponse
