package relation

import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.user.UserDB

/**
 * An open friend invitation with the users its userId points at (Room relation on users.id).
 */
data class FriendInvitationWithUsers(
    @JvmField val invitation: FriendInvitationDB?,
    @JvmField val users: List<UserDB>,
)
