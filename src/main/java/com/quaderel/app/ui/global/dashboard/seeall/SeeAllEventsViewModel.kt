/*
 * Builds the paged event list for one dashboard list's full view and picks its data source from
 * the config's list type. events() builds the LiveData once from sourceFactory. The location and
 * server-list sources report failed loads through networkLiveData. The stored-events factory reads
 * a snapshot and invalidates its source whenever the stored events change. Every subscription goes
 * into one CompositeDisposable, which onCleared disposes, so the sources and the change listener
 * stop with the view model.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.global.dashboard.pagination.DashboardEventsPaginationDataSource
import com.quaderel.app.ui.global.dashboard.pagination.EventsByLocationDataSource
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import eventusecase.GetEventsByLocationUseCase
import eventusecase.GetEventsUseCase
import events.ObserveMyEventsUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData

/**
 * The whole of one dashboard list ([SeeAllEventsConfig]), paged: a server list by its id, the
 * events near a location, or the user's stored events (again on every change).
 */
class SeeAllEventsViewModel(
    private val _context: Context,
    private val _getEventsUseCase: GetEventsUseCase,
    private val _getEventsByLocationUseCase: GetEventsByLocationUseCase,
    private val _observeMyEventsUseCase: ObserveMyEventsUseCase,
) : ViewModel() {

    /**
     * Holds the sources' subscriptions and MyEventsSourceFactory's change listener. It is
     * disposed, not cleared, so anything added after onCleared is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /** A list's failed load, shown by the screen. */
    val networkLiveData = EventLiveData<NetworkUIModel>()

    /**
     * Placeholders are off, so the list holds only loaded items. The first load and each later
     * page both ask for PAGE_SIZE items: 10, then 10 more near the end.
     */
    private val _pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setPageSize(PAGE_SIZE)
        .build()

    /**
     * Kept so that repeated calls return the same LiveData with its loaded pages.
     */
    private var _events: LiveData<PagedList<EventDomainModel>>? = null

    /** The list's events; built once, for the config of the first call. */
    fun events(config: SeeAllEventsConfig): LiveData<PagedList<EventDomainModel>> =
        _events ?: LivePagedListBuilder(sourceFactory(config), _pagedListConfig).build().also { _events = it }

    /**
     * EVENTS_NEAR_YOU needs a non-null config.location, and every type other than MY_EVENTS needs
     * a non-null config.listId. Each create() builds a fresh source, which the paging library asks
     * for again after an invalidate.
     */
    private fun sourceFactory(config: SeeAllEventsConfig): DataSource.Factory<Int, EventDomainModel> =
        when (config.viewType) {
            EventListType.EVENTS_NEAR_YOU -> object : DataSource.Factory<Int, EventDomainModel>() {
                override fun create(): DataSource<Int, EventDomainModel> =
                    EventsByLocationDataSource(_getEventsByLocationUseCase, config.location!!, emptyList(), _compositeDisposable) { networkLiveData.postError(it) }
            }
            // The change subscription of this factory starts in its init, when this branch builds
            // it.
            EventListType.MY_EVENTS -> MyEventsSourceFactory()
            else -> object : DataSource.Factory<Int, EventDomainModel>() {
                override fun create(): DataSource<Int, EventDomainModel> =
                    DashboardEventsPaginationDataSource(_getEventsUseCase, config.listId!!, emptyList(), _compositeDisposable) { networkLiveData.postError(it) }
            }
        }

    /** The user's stored events, read on the paging thread; a change of them replaces the list. */
    private inner class MyEventsSourceFactory : DataSource.Factory<Int, EventDomainModel>() {
        /**
         * Only the source made last is invalidated on a change.
         */
        private var _current: DataSource<Int, EventDomainModel>? = null

        init {
            // skip(1) drops the first emission, which the current source already reads. Each later
            // emission invalidates that source, so create() runs again and the new source reads
            // the events anew. The error handler does nothing.
            _compositeDisposable.add(
                _observeMyEventsUseCase.execute(Unit).skip(1).subscribe({ _current?.invalidate() }, { })
            )
        }

        override fun create(): DataSource<Int, EventDomainModel> = object : PositionalDataSource<EventDomainModel>() {
            @Suppress("UNCHECKED_CAST")
            private val events by lazy { _observeMyEventsUseCase.eventsRepository.observeMyEvents().blockingFirst() as List<EventDomainModel> }

            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<EventDomainModel>) {
                // The first load hands over every stored event, at position 0 with total size
                // events.size, whatever size was requested.
                callback.onResult(events, 0, events.size)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<EventDomainModel>) {
                // Both bounds are clamped to the list's size. With 25 events, start 20 and size 10
                // give subList(20, 25); a start past the end gives an empty list.
                callback.onResult(events.subList(minOf(params.startPosition, events.size), minOf(params.startPosition + params.loadSize, events.size)))
            }
        }.also { _current = it }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
