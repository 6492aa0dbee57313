package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.PagedUsersDB
import task.GetMyFriendsTask

/**
 * [Function1] implementation that runs the friends task for the fetched page in a database transaction.
 */
internal class GetMyFriendsCallback(
    private val storage: FriendsStorage,
    private val query: String?
) : Function1<PagedUsersDB, Unit> {

    override fun invoke(result: PagedUsersDB) {
        // The whole page and the query, which may be null, are handled inside one database
        // transaction.
        storage.database.runInTransaction(GetMyFriendsTask(query, storage, result))
    }
}
