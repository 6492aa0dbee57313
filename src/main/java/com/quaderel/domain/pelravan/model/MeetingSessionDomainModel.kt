package com.quaderel.domain.pelravan.model

import calendar.SelectedDay
import java.io.Serializable

/**
 * A meeting session of a business-matching component: when meetings can be held (UTC ms), in
 * slots of [timePeriod] minutes, at which places.
 */
data class MeetingSessionDomainModel(
    @JvmField val id: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val timePeriod: Long,
    @JvmField val places: List<PelraVanPlaceTagDomainModel>,
) : Serializable

/** An event day with the component's meeting sessions on it, in time order. */
data class MeetingDayDomainModel(
    @JvmField val day: SelectedDay,
    @JvmField val sessions: List<MeetingSessionDomainModel>,
)
