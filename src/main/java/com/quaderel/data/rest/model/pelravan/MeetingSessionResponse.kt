/*
 * Describes one meeting session as Gson reads it: its component, title, start and end times kept
 * as raw strings, a period, an ordering value, the agenda day it belongs to and its place tags.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse

data class MeetingSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("time_period") val timePeriod: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("agenda_session_day") val sessionDay: AgendaSessionDayResponse,
    @SerializedName("tag_agenda_places") val places: List<TagResponse>,
)
