package com.quaderel.data.storage.friends

import result.StorageResult

/**
 * [Function1] implementation that publishes the result of loading friend invitations.
 */
internal class LoadFriendInvitationsCallback(
    private val storage: FriendsStorage
) : Function1<StorageResult, Unit> {

    override fun invoke(result: StorageResult) {
        // Only republishes the result; this callback does not store the loaded invitations.
        storage.publishResult(result)
    }
}
