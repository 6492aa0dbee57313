/*
 * Meeting session of a component, with start and end times, timePeriod, title, order, a list of
 * place tags and its event day.
 */
package com.quaderel.data.database.model.pelravan

import com.quaderel.data.database.model.event.EventDayDB
import app.db.model.TagDB

data class PelraVanMeetingSessionDB(
    val id : Int,
    val componentId : Int,
    val startTime : Long,
    val endTime : Long,
    val timePeriod : Long,
    val title : String,
    val order : Int,
    val places : List<TagDB>,
    val day : EventDayDB
)
