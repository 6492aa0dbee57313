package com.quaderel.data.storage.friends

import com.quaderel.domain.user.UserDomainModel
import invitation.FriendInvitationType
import java.io.Serializable

/**
 * An open friend invitation as the invitations list shows it: the other user and the side of
 * the invitation (PendingFriendInvitation: received, RequestedFriendInvitation: sent).
 */
data class Invitation(
    @JvmField val user: UserDomainModel,
    @JvmField val type: FriendInvitationType,
) : Serializable
