package com.quaderel.data.rest.model.friends

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * The friend invitations waiting for the user (pendingFriends) and those the user sent
 * (requestedFriends).
 */
data class PendingInvitationsResponse(
    @SerializedName("pending_friends")
    val pendingFriends: List<UserSummaryResponse>,
    @SerializedName("requested_friends")
    val requestedFriends: List<UserSummaryResponse>,
)
