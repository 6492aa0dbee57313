package com.quaderel.data.rest.model.moderator

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse

/**
 * What the user may moderate in an event: the exhibitors and the speakers (ModeratorStorage stores
 * them with the user's exhibitor_moderators / speaker_moderators rows).
 */
data class ModeratorAccessesResponse(
    @SerializedName("exhibitors")
    val exhibitors: List<ExhibitorResponse>?,
    @SerializedName("speakers")
    val speakers: List<SpeakerResponse>?,
)
