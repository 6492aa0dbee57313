package invitation

/**
 * The side of an open friend invitation: pending (received by the user) or requested (sent by
 * the user).
 */
sealed class FriendInvitationType

object PendingFriendInvitation : FriendInvitationType()

object RequestedFriendInvitation : FriendInvitationType()
