package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaTagResponse

/**
 * The few agenda session fields a session ticket carries to show its session. The times stay
 * unparsed strings; the name and place may be missing.
 */
data class AgendaSessionDisplayDataResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val agendaComponentId: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("tag_agenda_place")
    val placeTag: AgendaTagResponse?,
)
