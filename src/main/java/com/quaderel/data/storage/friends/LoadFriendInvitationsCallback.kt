package com.quaderel.data.storage.friends

import friend.FriendInvitationsWrapper

/**
 * [Function1] implementation that publishes the result of loading friend invitations.
 */
internal class LoadFriendInvitationsCallback(
    private val storage: FriendsStorage
) : Function1<FriendInvitationsWrapper, Unit> {

    override fun invoke(result: FriendInvitationsWrapper) {
        // Only republishes the result; this callback does not store the loaded invitations.
        storage.publishResult(result)
    }
}
