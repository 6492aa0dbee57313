package com.quaderel.data.storage.friends

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomDatabase
import app.users.paging.PagedUsersDomainModel
import com.quaderel.data.database.dao.friend.FriendDaoBase
import com.quaderel.data.database.dao.friend.FriendRequestDao
import com.quaderel.data.database.model.friend.FriendDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.user.UserDomainModel
import friend.FriendInvitationsWrapper
import friendlist.FriendListItem
import friendsdata.FriendsLiveDataProvider
import io.reactivex.Observable
import io.reactivex.Single
import map.AppDatabase
import repositories.FriendsRepository

/**
 * The current user's friends and friend invitations: sends the friend requests to the server and
 * keeps the local friends, friend_invitations and users rows in step with its answers.
 *
 * [database] is the Room database the writes run in (RoomDB.instance in the app), [friendDao],
 * [userDao] and [friendRequestDao] are RoomDB.friendDao, mapSettingsDao (the users DAO) and
 * friendRequestDao.
 */
class FriendsStorage(
    val database: RoomDatabase,
    val friendDao: FriendDaoBase,
    val userDao: AppDatabase,
    val friendRequestDao: FriendRequestDao,
    private val restApiManager: RestApiManager,
) : FriendsLiveDataProvider, FriendsRepository {

    override fun getFriendStatusLiveData(userUuid: String): LiveData<Boolean> =
        friendDao.observeIsFriend(userUuid)

    /**
     * Loads one page of the user's friends ([size] friends after the friend id [offset]; null:
     * the first page) and stores it; the page is mapped for the caller.
     */
    fun getPage(size: Int, offset: String?): Single<PagedUsersDomainModel> =
        restApiManager.getMyFriends(size, offset)
            .doOnSuccess { GetMyFriendsCallback(this, offset)(it) }
            .map { GetMyFriendsPagedUsersMapper()(it) }

    /**
     * Fetches the friends changed since [lastUpdateTimestamp] (null: all of them) and stores them
     * as friends; the page is mapped for the caller.
     */
    override fun updateMyFriends(lastUpdateTimestamp: Long?): Single<PagedUsersDomainModel> =
        restApiManager.updateMyFriends(lastUpdateTimestamp)
            .doOnSuccess { UpdateMyFriendsCallback(this)(it) }
            .map { UpdateMyFriendsPagedUsersMapper()(it) }

    /** Invites a user to friends; the server's invitation lists are stored. True once done. */
    override fun addUserToFriends(userUuid: String): Single<Boolean> =
        restApiManager.addUserToFriends(userUuid)
            .doOnSuccess { AddUserToFriendsCallback(this)(it) }
            .map { AddUserToFriendsAlwaysTrue(it) }

    /**
     * Accepts the invitation from [user]: once the server has, the user is stored as a friend and
     * the invitation lists the server answered with are stored. True once done.
     */
    override fun acceptInvitationFromUser(user: UserDomainModel): Single<Boolean> =
        restApiManager.acceptInvitationFromUser(user.id)
            .doOnSuccess { AcceptInvitationFromUserCallback(this, user)(it) }
            .map { AcceptInvitationFromUserAlwaysTrue(it) }

    /** Declines a received invitation (or withdraws a sent one); the lists are stored again. */
    override fun rejectInvitationFromUser(userUuid: String): Single<Boolean> =
        restApiManager.cancelInvitationFromUser(userUuid)
            .doOnSuccess { RejectInvitationFromUserCallback(this)(it) }
            .map { RejectInvitationFromUserAlwaysTrue(it) }

    /** Loads the open invitations from the server and stores them. True once done. */
    override fun loadFriendInvitations(): Single<Boolean> =
        restApiManager.loadFriendInvitations()
            .doOnSuccess { LoadFriendInvitationsCallback(this)(it) }
            .map { LoadFriendInvitationsAlwaysTrue(it) }

    /** The stored open invitations (received and sent) with their users, again on every change. */
    override fun observeFriendInvitations(): Observable<List<Invitation>> =
        friendRequestDao.observeInvitations()
            .map { ObserveFriendInvitationsMapper()(it) }

    /** Removes a user from the friends, on the server and then the local friends row. */
    override fun deleteUserFromFriends(userUuid: String): Single<Boolean> =
        restApiManager.deleteUserFromFriends(userUuid)
            .doOnSuccess { DeleteUserFromFriendsCallback(this, userUuid)(it) }
            .map { DeleteUserFromFriendsAlwaysTrue(it) }

    /** The stored friends by name, paged for the friends lists (the users rows of friends rows). */
    fun friendsPagedList(): LiveData<PagedList<FriendListItem>> =
        LivePagedListBuilder(
            friendDao.getFriendsDataSource().map { FriendListItem(BookingReservationMapper.toDomainUser(it)) },
            FRIENDS_PAGE_SIZE
        ).build()

    /**
     * Stores [users] as friends: their users rows are upserted, then a friends row for each (run
     * inside a transaction by the callers). This is the write of DispatchRunnable kind 9 (store
     * friends), done here because DispatchRunnable is not in the build yet.
     */
    fun storeFriends(users: List<UserDB>) {
        userDao.upsert(users)
        friendDao.insertAndReturnIds(users.map { user -> FriendDB(user.id) })
    }

    /**
     * Stores the invitation lists the server answered with, in one transaction: their users are
     * upserted, invitations no longer listed are deleted, the listed ones inserted. Observers of
     * the friend_invitations table see the new lists. This is the write of DispatchRunnable kind
     * 10 (store friend invitations, the only path that hands it a FriendsStorage with the
     * invitation lists), done here because DispatchRunnable is not in the build yet.
     */
    fun publishResult(result: FriendInvitationsWrapper) {
        database.runInTransaction(Runnable {
            userDao.upsert(result.usersDB)
            val receivedUserIds = result.invitationsDB.map { it.userId }
            val staleUserIds = friendRequestDao.getAllIds() - receivedUserIds.toSet()
            if (staleUserIds.isNotEmpty()) {
                friendRequestDao.deleteById(staleUserIds)
            }
            friendRequestDao.insertAll(result.invitationsDB)
        })
    }
}

private const val FRIENDS_PAGE_SIZE = 40
