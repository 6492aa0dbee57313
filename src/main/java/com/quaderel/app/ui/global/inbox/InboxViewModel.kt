package com.quaderel.app.ui.global.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import ci.InboxLiveDataProvider
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import inbox.InboxConversationItem
import io.reactivex.disposables.CompositeDisposable
import kl.ArchiveInboxThreadUseCase
import kl.GetInboxThreadUseCase
import kl.InboxThreadsPage
import kl.LoadArchivedInboxThreadsUseCase
import kl.LoadInboxThreadsUseCase
import livedata.StateLiveData
import observer.EventLiveData

/** What the inbox screen is told about its list. */
sealed class InboxState

/** A page of threads was loaded ([page] says where the next one starts and whether it exists). */
data class InboxPageLoaded(val page: InboxThreadsPage, val archived: Boolean) : InboxState()

/** A thread was moved into the archive ([archived]) or out of it. */
data class InboxThreadArchived(val archived: Boolean) : InboxState()

/**
 * The inbox: the stored threads, paged (the archived ones once the app bar's archive button is
 * on), loaded page by page from the server, and a thread moved into or out of the archive.
 * Constructed as AppComponent's inboxViewModelFactory (DetailFactory kind 10) passes its
 * arguments; [_getInboxThreadUseCase] is held as the graph passes it.
 */
class InboxViewModel(
    private val _loadInboxThreadsUseCase: LoadInboxThreadsUseCase,
    private val _getInboxThreadUseCase: GetInboxThreadUseCase,
    private val _loadArchivedInboxThreadsUseCase: LoadArchivedInboxThreadsUseCase,
    private val _archiveInboxThreadUseCase: ArchiveInboxThreadUseCase,
    private val _inboxLiveDataProvider: InboxLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    private val _archivedLiveData = MutableLiveData(false)

    /** The threads of the list shown: the inbox, or the archive while it is on. */
    val threadsLiveData: LiveData<PagedList<InboxConversationItem>> =
        Transformations.switchMap(_archivedLiveData) { archived ->
            _inboxLiveDataProvider.threadsPagedList(archived)
        }

    val stateLiveData = StateLiveData<InboxState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val paginationIndicatorLiveData = EventLiveData<Boolean>()

    /** Whether the archive is shown. */
    val isArchiveShown: Boolean
        get() = _archivedLiveData.value == true

    /**
     * Loads a page of the list shown, after the thread [lastThreadId]; null loads the first page,
     * with the screen's loading indicator (later pages show the list's).
     */
    fun loadThreads(lastThreadId: Int?) {
        val archived = isArchiveShown
        val request = if (archived) {
            _loadArchivedInboxThreadsUseCase.execute(lastThreadId)
        } else {
            _loadInboxThreadsUseCase.execute(lastThreadId)
        }
        val observer = object : NetworkObserver(
            networkLiveData,
            if (lastThreadId == null) loadingScreenLiveData else paginationIndicatorLiveData,
            NetworkObserverMode.WITHOUT_OFFLINE
        ) {
            override fun doOnSuccess(response: Any) {
                stateLiveData.postValue(InboxPageLoaded(response as InboxThreadsPage, archived))
            }
        }
        request.subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /** Shows the archive instead of the inbox, or back, and loads its first page. */
    fun toggleArchive() {
        _archivedLiveData.value = !isArchiveShown
        loadThreads(null)
    }

    /** Moves the thread into the archive, or an archived one back into the inbox. */
    fun archiveThread(item: InboxConversationItem) {
        val observer = object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
            override fun doOnSuccess(response: Any) {
                stateLiveData.postValue(InboxThreadArchived(!item.thread.isArchived))
            }
        }
        _archiveInboxThreadUseCase.execute(item.thread).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
