package com.quaderel.data.storage.friends

import result.StorageResult

/**
 * [Function1] implementation that publishes the result of adding a user to friends.
 */
internal class AddUserToFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<StorageResult, Unit> {

    override fun invoke(result: StorageResult) {
        // Only republishes the result; nothing is written to the local database here.
        storage.publishResult(result)
    }
}
