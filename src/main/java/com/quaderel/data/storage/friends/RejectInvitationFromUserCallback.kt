package com.quaderel.data.storage.friends

import result.StorageResult

/**
 * [Function1] implementation that just republish method result.
 */
internal class RejectInvitationFromUserCallback(
    private val storage: FriendsStorage,
) : Function1<StorageResult, Unit> {

    override fun invoke(result: StorageResult) {
        // Unlike accepting, rejecting writes nothing locally and only republishes the result.
        storage.publishResult(result)
    }
}
