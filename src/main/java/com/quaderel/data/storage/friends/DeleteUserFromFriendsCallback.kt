package com.quaderel.data.storage.friends

/**
 * [Function1] implementation that deletes a user from local database.
 */
internal class DeleteUserFromFriendsCallback(
    private val storage: FriendsStorage,
    private val userId: String,
) : Function1<List<Any>, Unit> {

    override fun invoke(result: List<Any>) {
        // The result list is ignored; the deletion depends only on userId.
        storage.friendDao.deleteById(userId)
    }
}
