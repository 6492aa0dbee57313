/*
 * Drives a screen that lists the user's friends and checks whether an inbox thread already exists
 * for a chosen set of users. Use-case calls run as Rx subscriptions held in one
 * CompositeDisposable, which onCleared clears. Page results become state objects posted to
 * stateLiveData, or to refreshStateLiveData for a full refresh. Network errors and progress flags
 * go to the event streams. The friends list itself comes from the storage's paged list, apart from
 * the page calls that report pagination state.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.data.storage.friends.FriendsStorage
import observer.EventLiveData
import friendlist.FriendListItem
import friends.GetMyFriendsUseCase
import inbox.GetInboxThreadIfExistsUseCase
import inbox.InboxThreadDomainModel
import inboxthread.FriendsPageState
import inboxthread.FriendsState
import inboxthread.ProfileListener
import inboxthread.RefreshErrorState
import inboxthread.RefreshFriendsState
import inboxthread.ThreadExistsState
import inboxthread.ThreadNotExistsState
import io.reactivex.disposables.CompositeDisposable
import app.users.paging.PagedUsersDomainModel
import friendsdata.FriendsLiveDataProvider
import resource.Resource
import livedata.StateLiveData

class AddInboxThreadViewModel(
    private val _getMyFriendsUseCase: GetMyFriendsUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Holds the subscriptions started in this class so onCleared can dispose of them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Receives thread-lookup results and paging state; refreshStateLiveData is kept apart so a
     * refresh does not overwrite pagination state.
     */
    val stateLiveData = StateLiveData<FriendsState>()
    val refreshStateLiveData = StateLiveData<FriendsState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    /**
     * Progress flag for pages after the first; the first page reports through
     * loadingScreenLiveData.
     */
    val paginationIndicatorLiveData = EventLiveData<Boolean>()

    /**
     * The UI observes this paged list, while the page requests below only report whether more
     * pages exist and which offset comes next.
     */
    val myFriendsLiveData: LiveData<PagedList<FriendListItem>> =
        (friendsLiveDataProvider as FriendsStorage).friendsPagedList()

    fun onCheckIfThreadExistsSuccess(
        resource: Resource<*>
    ) {
        // A null data value means no thread exists for the users, which gives
        // ThreadNotExistsState.
        val thread = resource.data as InboxThreadDomainModel?
        if (thread != null) {
            stateLiveData.postValue(
                ThreadExistsState(
                    thread
                )
            )
        } else {
            stateLiveData.postValue(
                ThreadNotExistsState
            )
        }
    }

    fun onLoadFriendsPageSuccess(
        page: PagedUsersDomainModel
    ) {
        // The next offset is the id of the last user in the page, or null for an empty page; when
        // hasMoreItems is false the list is marked as fully loaded.
        stateLiveData.postValue(
            FriendsPageState(
                isLastPageLoaded = !page.hasMoreItems,
                offset = (page.users.lastOrNull() as UserDomainModel?)?.id
            )
        )
    }

    fun onRefreshFriendsSuccess(
        page: PagedUsersDomainModel
    ) {
        // Uses the same derivation as onLoadFriendsPageSuccess, wrapped in RefreshFriendsState so
        // observers can tell a refresh from a page load.
        refreshStateLiveData.postValue(
            RefreshFriendsState(
                pageState = FriendsPageState(
                    isLastPageLoaded = !page.hasMoreItems,
                    offset = (page.users.lastOrNull() as UserDomainModel?)?.id
                )
            )
        )
    }

    fun checkIfThreadExists(
        usersIds: List<String>
    ) {
        _getInboxThreadIfExistsUseCase.execute(usersIds)
            .subscribeWith(
                ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 19)
            )
            .also {
                _compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * A null offset requests the first page; otherwise offset is the last user id from the
     * previous page.
     */
    fun loadFriends(
        offset: String?,
        refill: Boolean = false
    ) {
        _getMyFriendsUseCase.execute(
            (_getMyFriendsUseCase.friendsStorage as FriendsStorage).getPage(
                size = MY_FRIENDS_PAGE_SIZE,
                offset = offset
            )
        ).subscribeWith(
            if (offset == null) {
                // For the first page, progress goes through the full loading screen, and onStart
                // returns the refill flag.
                ProfileListener(
                    vm = this,
                    networkLiveData = networkLiveData,
                    loadingScreenLiveData = loadingScreenLiveData,
                    networkObserverMode = NetworkObserverMode.WITHOUT_OFFLINE,
                    successAction = {
                        onLoadFriendsPageSuccess(
                            page = it
                        )
                    },
                    onStart = {
                        refill
                    }
                )
            } else {
                // Later pages differ only in reporting progress through
                // paginationIndicatorLiveData.
                ProfileListener(
                    vm = this,
                    networkLiveData = networkLiveData,
                    loadingScreenLiveData = paginationIndicatorLiveData,
                    networkObserverMode = NetworkObserverMode.WITHOUT_OFFLINE,
                    successAction = {
                        onLoadFriendsPageSuccess(
                            page = it
                        )
                    },
                    onStart = {
                        refill
                    }
                )
            }
        ).also {
            _compositeDisposable.add(it)
        }
    }

    /**
     * This function is similar to loadFriends but without state related to pagination
     */
    fun refreshFriends() {
        // Always requests the first page of MY_FRIENDS_PAGE_SIZE friends and drives no loading
        // indicator.
        _getMyFriendsUseCase.execute(
            (_getMyFriendsUseCase.friendsStorage as FriendsStorage).getPage(
                size = MY_FRIENDS_PAGE_SIZE,
                offset = null
            )
        ).subscribe(
            { page ->
                onRefreshFriendsSuccess(
                    page = page
                )
            },
            { throwable ->
                refreshStateLiveData.postValue(
                    RefreshErrorState
                )
                // After RefreshErrorState is posted, the error is also forwarded to
                // networkLiveData in ALL mode.
                networkLiveData.postError(
                    throwable,
                    NetworkObserverMode.ALL
                )
            }
        ).also {
            _compositeDisposable.add(it)
        }
    }

}

/**
 * Number of friends requested per page by both loadFriends and refreshFriends.
 */
private const val MY_FRIENDS_PAGE_SIZE = 40
