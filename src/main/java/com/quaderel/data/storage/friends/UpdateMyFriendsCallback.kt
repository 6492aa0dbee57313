package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.PagedUsersDB
import app.checkin3.DispatchRunnable

/**
 * [Function1] implementation that updates local database with new user friends.
 */
internal class UpdateMyFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<PagedUsersDB, Unit> {

    override fun invoke(result: PagedUsersDB) {
        // Only result.users is written, in one transaction, with the same DispatchRunnable call
        // used when accepting.
        storage.database.runInTransaction(DispatchRunnable(9, storage, result.users))
    }
}
