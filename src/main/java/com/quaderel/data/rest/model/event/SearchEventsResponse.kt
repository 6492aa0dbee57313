package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

/**
 * Answer to an event search by text: the matching events, as a page of events is.
 */
data class SearchEventsResponse(
    @SerializedName("events")
    val events: List<EventResponse>,
)
