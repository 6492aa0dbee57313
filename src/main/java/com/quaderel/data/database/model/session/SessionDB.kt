package com.quaderel.data.database.model.session

import agenda.PlaceDB

/**
 * A row of sessions (key session_id); timeStart and timeEnd are milliseconds, registration is
 * null when the server does not say, path and place are the embedded agenda tags.
 */
data class SessionDB(
    @JvmField val id: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val eventId: Int,
    @JvmField val agendaSessionParentId: Int?,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val order: Int,
    @JvmField val registration: Boolean?,
    @JvmField val registrationLimit: Int?,
    @JvmField val nfc: Boolean,
    @JvmField val sessionDiscussionEnabled: Boolean,
    @JvmField val qrCode: String?,
    @JvmField val eventDayId: Int,
    @JvmField val agendaRatingOn: Boolean,
    @JvmField val attendButtonHidden: Boolean,
    @JvmField val videoCallUrl: String?,
    @JvmField val checkedIn: Boolean,
    @JvmField val path: PlaceDB,
    @JvmField val place: PlaceDB,
)
