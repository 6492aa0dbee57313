package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.PagedUsersDB

/**
 * [Function1] implementation that updates local database with new user friends.
 */
internal class UpdateMyFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<PagedUsersDB, Unit> {

    override fun invoke(result: PagedUsersDB) {
        // Only result.users is written, in one transaction, with the same write (DispatchRunnable
        // kind 9) used when accepting.
        storage.database.runInTransaction(Runnable { storage.storeFriends(result.users) })
    }
}
