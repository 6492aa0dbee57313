package com.quaderel.app.ui.global.dashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.domain.event.EventListDomainModel
import app.domain.event.GetEventsByLocationDomainBody
import app.eventlist.PaginatedEventList
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.global.dashboard.pagination.DashboardEventsPaginationDataSource
import com.quaderel.app.ui.global.dashboard.pagination.EventsByLocationDataSource
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.initialization.InitializationUseCase
import com.quaderel.instytutwolnosci.R
import dashboard.DashboardViewState
import dashboard.EventListLoaded
import dashboard.EventsNearYouLoaded
import dashboard.LoadingFinished
import dashboard.MyEventsLoaded
import dashboard.PaginatedEventListLoaded
import eventusecase.GetEventsByLocationUseCase
import eventusecase.GetEventsUseCase
import events.LoadMyEventsUseCase
import events.ObserveMyEventsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import livedata.StateLiveData
import observer.EventLiveData
import repository.AuthorizationRepository
import repository.StorageRepository

/**
 * The dashboard: the server's event lists (the first of them as the featured events, the others as
 * paged lists), the user's events (loaded from the server when signed in, shown as stored, latest
 * first) and the events near the user's location. The screen reads the lists from [statusLiveData].
 *
 * The graph hands it ObserveMyEventsUseCase twice (CommonFactory kinds 12 and 11): the first gives
 * the my-events list, the second is held.
 */
class DashboardViewModel(
    private val _context: Context,
    private val _initializationUseCase: InitializationUseCase,
    private val _getEventsUseCase: GetEventsUseCase,
    private val _observeMyEventsUseCase: ObserveMyEventsUseCase,
    private val _loadMyEventsUseCase: LoadMyEventsUseCase,
    private val _getEventsByLocationUseCase: GetEventsByLocationUseCase,
    private val _observeStoredEventsUseCase: ObserveMyEventsUseCase,
    private val _authorizationRepository: AuthorizationRepository,
    private val _storageRepository: StorageRepository,
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private var _myEventsDisposable: Disposable? = null

    private val _pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setPageSize(PAGE_SIZE)
        .build()

    /** The lists as they load, then LoadingFinished once the server's lists are in (or failed). */
    val statusLiveData = StateLiveData<DashboardViewState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The server's lists as loaded, shown again to a screen that comes back. */
    private var _eventLists: PaginatedEventListLoaded? = null

    /** The prompt to sign in with a magic link is offered once, to a user who is not signed in. */
    private var _magicLinkPromptOffered = false

    val isAuthorized: Boolean get() = _authorizationRepository.isAuthorized()

    /**
     * Loads the server's event lists; the use case answers only its first call, so a screen that
     * comes back gets the lists as loaded.
     */
    fun initialize() {
        _eventLists?.let {
            statusLiveData.postValue(it)
            statusLiveData.postValue(LoadingFinished.INSTANCE)
        }
        val observer = object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
            override fun doOnSuccess(response: Any) {
                onInitializationSuccess(response as EventListLoaded)
                statusLiveData.postValue(LoadingFinished.INSTANCE)
            }

            override fun doOnError(error: Throwable) {
                statusLiveData.postValue(LoadingFinished.INSTANCE)
            }
        }
        _initializationUseCase.initialize()
            .map<EventListLoaded> { lists -> EventListLoaded(ArrayList(lists as List<*>)) }
            .subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /** The first list is the featured events, every other one a paged list of its own. */
    fun onInitializationSuccess(response: EventListLoaded) {
        @Suppress("UNCHECKED_CAST")
        val lists = response.eventsLists as List<EventListDomainModel>
        val paginated = lists.map { list ->
            @Suppress("UNCHECKED_CAST")
            val events = list.events as List<EventDomainModel>
            val factory = object : DataSource.Factory<Int, EventDomainModel>() {
                override fun create(): DataSource<Int, EventDomainModel> =
                    DashboardEventsPaginationDataSource(_getEventsUseCase, list.id, events, _compositeDisposable) { networkLiveData.postError(it) }
            }
            PaginatedEventList(LivePagedListBuilder(factory, _pagedListConfig).build(), list.title, list.id, null, 0)
        }
        val loaded = PaginatedEventListLoaded(ArrayList(paginated))
        _eventLists = loaded
        statusLiveData.postValue(loaded)
    }

    /**
     * The user's events, when signed in: loaded from the server first (a failed load leaves the
     * stored ones), then the stored events, again on every change.
     */
    fun loadMyEvents() {
        if (!isAuthorized) return
        _compositeDisposable.add(
            _loadMyEventsUseCase.prepare(_loadMyEventsUseCase.repository.myEventIds).subscribe({ }, { })
        )
        _myEventsDisposable?.let { _compositeDisposable.remove(it) }
        _compositeDisposable.add(
            _observeMyEventsUseCase.execute(Unit)
                .distinctUntilChanged()
                .subscribe({ events -> statusLiveData.postValue(MyEventsLoaded(events)) }, { networkLiveData.postError(it) })
                .also { _myEventsDisposable = it }
        )
    }

    /**
     * The events near [coordinates] (longitude, latitude), paged, nearest first. The first page is
     * loaded before the list is shown, as the server's lists come with theirs: the row fades in only
     * when its list holds events as it is handed to the adapter.
     */
    fun loadEventsNearYou(coordinates: Pair<Double, Double>) {
        _compositeDisposable.add(
            _getEventsByLocationUseCase.buildSingle(
                (_getEventsByLocationUseCase.repository as RestApiManager)
                    .getEventsNearYou(GetEventsByLocationDomainBody(coordinates.first, coordinates.second, null))
            ).subscribe({ firstPage -> showEventsNearYou(coordinates, firstPage) }, { networkLiveData.postError(it) })
        )
    }

    private fun showEventsNearYou(coordinates: Pair<Double, Double>, firstPage: List<EventDomainModel>) {
        val factory = object : DataSource.Factory<Int, EventDomainModel>() {
            override fun create(): DataSource<Int, EventDomainModel> =
                EventsByLocationDataSource(_getEventsByLocationUseCase, coordinates, firstPage, _compositeDisposable) { networkLiveData.postError(it) }
        }
        val livePagedList: LiveData<PagedList<EventDomainModel>> = LivePagedListBuilder(factory, _pagedListConfig).build()
        statusLiveData.postValue(
            EventsNearYouLoaded(PaginatedEventList(livePagedList, _context.getString(R.string.dashboard_events_near_you), null, coordinates, 0))
        )
    }

    /** True once: when nobody is signed in and the prompt was not offered yet. */
    fun shouldOfferMagicLink(): Boolean {
        if (isAuthorized || _magicLinkPromptOffered) return false
        _magicLinkPromptOffered = true
        return true
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
