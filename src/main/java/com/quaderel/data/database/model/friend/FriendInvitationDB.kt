package com.quaderel.data.database.model.friend

import invitation.FriendInvitationType

/**
 * A row of friend_invitations: an open invitation with a user; type is stored as "pending" or
 * "requested".
 */
data class FriendInvitationDB(
    @JvmField val userId: String,
    @JvmField val type: FriendInvitationType,
)
