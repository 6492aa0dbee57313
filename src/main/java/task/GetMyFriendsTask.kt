package task

import com.quaderel.data.database.model.friend.FriendDB
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.storage.friends.FriendsStorage

/**
 * Stores one fetched page of the user's friends (run inside one database transaction by
 * GetMyFriendsCallback). [query] is the page's offset, the last friend id of the page before;
 * null asks for the first page, whose answer replaces the stored friends (a friend removed on
 * another device goes), while later pages are added to them. The users of the page are upserted
 * before their friends rows, which point at them.
 */
class GetMyFriendsTask(
    private val query: String?,
    private val storage: FriendsStorage,
    private val result: PagedUsersDB,
) : Runnable {

    override fun run() {
        if (query == null) {
            storage.friendDao.deleteAll()
        }
        storage.userDao.upsert(result.users)
        storage.friendDao.insertAndReturnIds(result.users.map { user -> FriendDB(user.id) })
    }
}
