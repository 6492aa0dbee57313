package com.quaderel.data.storage.friends

/**
 * [Function1] implementation that accepts every result.
 */
internal object DeleteUserFromFriendsAlwaysTrue : Function1<List<Any>, Boolean> {

    /**
     * Ignores its argument, so every result passes whatever its content.
     */
    override fun invoke(result: List<Any>): Boolean {
        return true
    }
}
