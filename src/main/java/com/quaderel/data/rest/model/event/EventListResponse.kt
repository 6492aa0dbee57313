package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

/**
 * One page of events.
 */
data class EventListResponse(
    @SerializedName("events")
    val events: List<EventResponse>,
)
