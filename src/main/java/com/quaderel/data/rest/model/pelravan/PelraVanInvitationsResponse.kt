/*
 * Invitations reply that splits meetings into ingoing and outgoing lists of
 * PelraVanMeetingResponse.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanInvitationsResponse(
    @SerializedName("ingoing")
    val ingoing: List<PelraVanMeetingResponse>,
    @SerializedName("outgoing")
    val outgoing: List<PelraVanMeetingResponse>
)
