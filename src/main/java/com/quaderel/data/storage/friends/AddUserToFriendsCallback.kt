package com.quaderel.data.storage.friends

import friend.FriendInvitationsWrapper

/**
 * [Function1] implementation that publishes the result of adding a user to friends.
 */
internal class AddUserToFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<FriendInvitationsWrapper, Unit> {

    override fun invoke(result: FriendInvitationsWrapper) {
        // Only republishes the result; nothing is written to the local database here.
        storage.publishResult(result)
    }
}
