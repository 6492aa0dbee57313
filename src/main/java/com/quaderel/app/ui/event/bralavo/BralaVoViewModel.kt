package com.quaderel.app.ui.event.bralavo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import arguments.FeedWallArgument
import bralavo.BralaVoEmptyState
import bralavo.BralaVoErrorState
import bralavo.BralaVoRefreshErrorState
import bralavo.BralaVoRefreshedState
import bralavo.BralaVoState
import bralavo.BralaVoThreadDeletedState
import bralavo.BralaVoThreadOptionsState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import feedwalldomain.BralaVoThreadModel
import feedwallparams.BralaVoThreadParams
import feedwallusecase.AccountUseCase
import feedwallusecase.AttachmentUseCase
import feedwallusecase.EventUseCase
import feedwallusecase.LikeUseCase
import feedwallusecase.LoginUseCase
import feedwallusecase.MediaUseCase
import feedwallusecase.NetworkUseCase
import feedwallusecase.PollUseCase
import feedwallusecase.SessionUseCase
import feedwallusecase.ThreadUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.Executor
import observer.EventLiveData
import repositories.FeedWallRepository
import user.GetMyProfileUseCase

/**
 * Backs the feed wall (BralaVoFragment): the threads of the wall's default channel, loaded from
 * the server into Room and shown from Room, refreshed by a swipe, liked, unliked and deleted. The
 * arguments come in the order AppComponent's WallFactory passes them.
 */
class BralaVoViewModel(
    context: Context,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _pollUseCase: PollUseCase,
    private val _loadBralaVoUseCase: LoadBralaVoUseCase,
    private val _accountUseCase: AccountUseCase,
    private val _sessionUseCase: SessionUseCase,
    private val _likeUseCase: LikeUseCase,
    private val _attachmentUseCase: AttachmentUseCase,
    private val _mediaUseCase: MediaUseCase,
    private val _threadUseCase: ThreadUseCase,
    private val _eventUseCase: EventUseCase,
    private val _loginUseCase: LoginUseCase,
    private val _networkUseCase: NetworkUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _bralaVoRepository: FeedWallRepository,
) : ViewModel() {

    val stateLiveData = EventLiveData<BralaVoState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The threads of the channel, as the paged list BralaVoThreadsRecyclerAdapter takes. */
    val threadsLiveData = MutableLiveData<PagedList<BralaVoThreadModel>>()

    /** The channel the threads are in (null until the wall is stored): new threads go there. */
    var channelId: Int? = null
        private set

    private lateinit var _component: ComponentDomainModel
    private var _currentUserId: String? = null
    private val _compositeDisposable = CompositeDisposable()
    private val _profileDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    /** The component whose wall this is; the signed-in user's id marks the user's own threads. */
    fun setBralaVoParameters(component: ComponentDomainModel) {
        _component = component
        _profileDisposable.set(
            _getMyProfileUseCase.execute().subscribe({ _currentUserId = it.id }, { })
        )
    }

    /**
     * The first load: what is stored shows at once; a wall stored already is refreshed without the
     * loading screen and without the offline state, a wall never loaded with both.
     */
    fun loadBralaVo() {
        showStoredThreads()
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(_component))
                .subscribe({ isLoaded -> load(notifyState = false, fullScreen = !isLoaded) }, { load(false, true) })
        )
    }

    /** A swipe refresh: its outcome is posted as BralaVoRefreshedState or BralaVoRefreshErrorState. */
    fun refreshData() {
        load(notifyState = true, fullScreen = false)
    }

    private fun load(notifyState: Boolean, fullScreen: Boolean) {
        if (fullScreen) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            (_loadBralaVoUseCase.loadBralaVo(FeedWallArgument(_component.eventId, _component.id)) as Single<*>)
                .subscribe(
                    {
                        loadingScreenLiveData.postValue(false)
                        if (notifyState) stateLiveData.postValue(BralaVoRefreshedState)
                        showStoredThreads()
                    },
                    { throwable ->
                        loadingScreenLiveData.postValue(false)
                        stateLiveData.postValue(BralaVoErrorState)
                        if (notifyState) stateLiveData.postValue(BralaVoRefreshErrorState)
                        networkLiveData.postError(
                            throwable,
                            if (fullScreen) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE
                        )
                    }
                )
        )
    }

    /** Reads the stored threads again (after a load, a like or a deletion, and when the wall shows again). */
    fun showStoredThreads() {
        _compositeDisposable.add(
            _sessionUseCase.execute(_component.id, _currentUserId).subscribe(
                { stored ->
                    channelId = stored.channelId
                    threadsLiveData.postValue(toPagedList(stored.threads))
                    if (stored.threads.isEmpty()) stateLiveData.postValue(BralaVoEmptyState)
                },
                { /* nothing stored yet: the load tells */ }
            )
        )
    }

    /** Likes a thread the user does not like yet, unlikes one the user likes. */
    fun toggleThreadLike(thread: BralaVoThreadModel) {
        _compositeDisposable.add(
            _likeUseCase.execute(threadParams(thread), !thread.isLiked).subscribe(
                { showStoredThreads() },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** The options button of a thread: only the user's own threads have options. */
    fun setupThreadOptionPopup(thread: BralaVoThreadModel) {
        if (thread.isMine) stateLiveData.postValue(BralaVoThreadOptionsState(thread))
    }

    /** Deletes the user's thread (from its options). */
    fun deleteThread(thread: BralaVoThreadModel) {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _attachmentUseCase.execute(threadParams(thread)).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    stateLiveData.postValue(BralaVoThreadDeletedState)
                    showStoredThreads()
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    private fun threadParams(thread: BralaVoThreadModel) =
        BralaVoThreadParams(_component.eventId, _component.id, thread.channelId, thread.id)

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    /** The threads as one list served by pages; it is built again on each change. */
    private class ThreadsDataSource(private val threads: List<BralaVoThreadModel>) :
        PositionalDataSource<BralaVoThreadModel>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BralaVoThreadModel>) {
            val start = computeInitialLoadPosition(params, threads.size)
            val size = computeInitialLoadSize(params, start, threads.size)
            callback.onResult(threads.subList(start, start + size), start, threads.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BralaVoThreadModel>) {
            val end = minOf(params.startPosition + params.loadSize, threads.size)
            callback.onResult(threads.subList(params.startPosition, end))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        private val DIRECT = Executor { it.run() }

        fun toPagedList(threads: List<BralaVoThreadModel>): PagedList<BralaVoThreadModel> =
            PagedList.Builder(
                ThreadsDataSource(threads),
                PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()
            ).setNotifyExecutor(DIRECT).setFetchExecutor(DIRECT).build()
    }
}
