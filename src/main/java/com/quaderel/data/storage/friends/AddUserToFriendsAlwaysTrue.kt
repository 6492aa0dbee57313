package com.quaderel.data.storage.friends

import result.StorageResult

/**
 * [Function1] implementation that accepts every result.
 */
internal object AddUserToFriendsAlwaysTrue : Function1<StorageResult, Boolean> {

    /**
     * Ignores its argument, so every result passes whatever its content.
     */
    override fun invoke(result: StorageResult): Boolean {
        return true
    }
}
