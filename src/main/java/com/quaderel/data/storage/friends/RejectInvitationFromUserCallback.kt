/*
 * Hands the wrapper from a rejected invitation unchanged to storage.publishResult; unlike the
 * accept callback, it stores no user.
 */
package com.quaderel.data.storage.friends

import friend.FriendInvitationsWrapper

/**
 * [Function1] implementation that just republish method result.
 */
internal class RejectInvitationFromUserCallback(
    private val storage: FriendsStorage,
) : Function1<FriendInvitationsWrapper, Unit> {

    override fun invoke(result: FriendInvitationsWrapper) {
        storage.publishResult(result)
    }
}
