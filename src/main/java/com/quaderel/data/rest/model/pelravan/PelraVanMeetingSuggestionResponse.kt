package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tag.TagResponse

/**
 * A free time for a meeting: the meeting session it belongs to, its start and end as unparsed date
 * strings and the places free then.
 */
data class PelraVanMeetingSuggestionResponse(
    @SerializedName("meeting_session_id")
    val sessionId: Int,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("places")
    val places: List<TagResponse>,
)
