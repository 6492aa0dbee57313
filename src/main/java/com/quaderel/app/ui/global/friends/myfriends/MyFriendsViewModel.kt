package com.quaderel.app.ui.global.friends.myfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.users.paging.PagedUsersDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import friendlist.FriendListItem
import friends.GetMyFriendsUseCase
import friendsdata.FriendsLiveDataProvider
import inboxthread.FriendsPageState
import inboxthread.FriendsState
import inboxthread.RefreshErrorState
import inboxthread.RefreshFriendsState
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData

/**
 * The user's friends: the stored friends as a paged list, the pages loaded from the server (the
 * first one replaces the stored friends), and the friends made since the last update.
 */
class MyFriendsViewModel(
    private val _getMyFriendsUseCase: GetMyFriendsUseCase,
    private val _updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<FriendsState>()
    val refreshStateLiveData = StateLiveData<FriendsState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val paginationIndicatorLiveData = EventLiveData<Boolean>()

    /** The provider is the FriendsStorage, which pages the stored friends. */
    val myFriendsLiveData: LiveData<PagedList<FriendListItem>> =
        (friendsLiveDataProvider as FriendsStorage).friendsPagedList()

    /**
     * Loads the page after the friend [offset] (null: the first page, shown with the loading
     * screen; later pages with the pagination indicator).
     */
    fun loadFriends(offset: String?) {
        val loading = if (offset == null) loadingScreenLiveData else paginationIndicatorLiveData
        _compositeDisposable.add(
            _getMyFriendsUseCase.execute(
                (_getMyFriendsUseCase.friendsStorage as FriendsStorage).getPage(MY_FRIENDS_PAGE_SIZE, offset)
            )
                .doOnSubscribe { loading.postValue(true) }
                .doFinally { loading.postValue(false) }
                .subscribe(
                    { page -> stateLiveData.postValue(pageState(page)) },
                    { throwable ->
                        // A next page that failed can be asked for again by scrolling.
                        if (offset != null) stateLiveData.postValue(FriendsPageState(false, offset))
                        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    /** Loads the first page again (pull to refresh); the pagination state is left as it is. */
    fun refreshFriends() {
        _compositeDisposable.add(
            _getMyFriendsUseCase.execute(
                (_getMyFriendsUseCase.friendsStorage as FriendsStorage).getPage(MY_FRIENDS_PAGE_SIZE, null)
            ).subscribe(
                { page -> refreshStateLiveData.postValue(RefreshFriendsState(pageState(page))) },
                { throwable ->
                    refreshStateLiveData.postValue(RefreshErrorState)
                    networkLiveData.postError(throwable, NetworkObserverMode.ALL)
                }
            )
        )
    }

    /** Stores the friends made since the last update (an accepted invitation, a push). */
    fun updateMyFriends() {
        _compositeDisposable.add(
            _updateMyFriendsUseCase.updateMyFriends().subscribe(
                {},
                { throwable -> networkLiveData.postError(throwable as Throwable, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    private fun pageState(page: PagedUsersDomainModel) =
        FriendsPageState(
            isLastPageLoaded = !page.hasMoreItems,
            offset = (page.users.lastOrNull() as? com.quaderel.domain.user.UserDomainModel)?.id
        )
}

private const val MY_FRIENDS_PAGE_SIZE = 40
