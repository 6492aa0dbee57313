package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

/**
 * One list of events the app shows at start, with its id and title.
 */
data class InitResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("events")
    val events: List<EventResponse>,
)
