package friend

import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.user.UserDB

/**
 * Friend invitation rows (pending ones first, then requested ones) with the users they name.
 */
data class FriendInvitationsWrapper(
    @JvmField val invitationsDB: List<FriendInvitationDB>,
    @JvmField val usersDB: List<UserDB>,
)
