package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * A meeting invitation between two users. status is "pending", "accepted", "rescheduled" or
 * "declined"; the times and the place are set once they are agreed.
 */
data class PelraVanMeetingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("meeting_session_id") val pelraVanMeetingSessionId: Int?,
    @SerializedName("from_user") val fromUser: UserSummaryResponse,
    @SerializedName("to_user") val toUser: UserSummaryResponse,
    @SerializedName("status") val status: String,
    @SerializedName("time_start") val timeStart: String?,
    @SerializedName("time_end") val timeEnd: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("place") val place: TagResponse?,
    @SerializedName("custom_place_name") val customPlaceName: String?
)
