package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * Answer to the agenda session rating request: the session's average rating (null while nobody has
 * rated it) and the number of ratings it rests on.
 */
data class BrileTiaResponse(
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("reviews") val reviews: Int,
)
