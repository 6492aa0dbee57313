/*
 * Singleton predicate for rejection results; it keeps no state and never inspects the wrapper.
 */
package com.quaderel.data.storage.friends

import friend.FriendInvitationsWrapper

/**
 * [Function1] implementation that accepts every result.
 */
internal object RejectInvitationFromUserAlwaysTrue : Function1<FriendInvitationsWrapper, Boolean> {

    override fun invoke(result: FriendInvitationsWrapper): Boolean {
        return true
    }
}
