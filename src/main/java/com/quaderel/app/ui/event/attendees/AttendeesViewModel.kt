/*
 * Drives an attendees screen whose list comes from either an event or an agenda session.
 * setAttendeesSource stores the source. That switches the attendee stream behind
 * pagedAttendeesLiveData and starts observing filter categories. Page loads, refreshes and the
 * filter observation run as RxJava subscriptions kept in one CompositeDisposable. Their outcomes
 * reach the UI as AttendeesUIModel states on stateLiveData, and as network errors and loading or
 * pagination indicators on event LiveData. Checked filters live in filterListLiveData and are read
 * by every page request, so setAttendeesSource must run before filters are observed or
 * filterAttendees can refresh anything.
 */
package com.quaderel.app.ui.event.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.FilterItemUtils
import io.reactivex.BackpressureStrategy
import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase
import attendeeusecase.LoadAttendeesFromEventUseCase
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase
import attendeeusecase.ObserveAttendeesFromEventUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import livedata.StateLiveData
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.FilterListState
import observer.EventLiveData
import filters.LoadBusinessMatchingFiltersUseCase
import filters.ObserveBusinessMatchingFiltersUseCase
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.ObserveAttendeesFromEventDomainBody
import app.users.paging.PagedUsersDomainModel
import filterrequests.LoadBusinessMatchingFiltersRequest
import filterrequests.ObserveBusinessMatchingFiltersRequest
import com.quaderel.domain.common.IPerson as AttendeeListItem
import attendeesstate.AttendeesObserver
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.AttendeesLoaded
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.LoadError
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.RefreshError
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.RefreshSuccess
import com.quaderel.app.ui.event.attendees.AttendeesUIModel.FilterIndicatorState
import com.quaderel.app.base.networkobserver.NetworkUIModel

class AttendeesViewModel(
    private val _loadAttendeesFromEventUseCase: LoadAttendeesFromEventUseCase,
    private val _loadAttendeesFromAgendaSessionUseCase: LoadAttendeesFromAgendaSessionUseCase,
    private val _observeAttendeesFromEventUserCase: ObserveAttendeesFromEventUseCase,
    private val _observeAttendeesFromAgendaSessionUseCase: ObserveAttendeesFromAgendaSessionUseCase,
    private val _loadPelraVanFiltersUseCase: LoadBusinessMatchingFiltersUseCase,
    private val _observePelraVanFiltersUseCase: ObserveBusinessMatchingFiltersUseCase,
) : ViewModel() {
    /**
     * Collects every subscription started here so onCleared can dispose them together. clear also
     * leaves it open for later adds.
     */
    private val _compositeDisposable = CompositeDisposable()
    @JvmField val stateLiveData: StateLiveData<AttendeesUIModel> = StateLiveData()
    @JvmField val networkLiveData: EventLiveData<NetworkUIModel> = EventLiveData()
    @JvmField val loadingScreenLiveData: EventLiveData<Boolean> = EventLiveData()

    /**
     * Handed to AttendeesObserver for requests that skip the filter load, while
     * loadingScreenLiveData is handed over when the filters load first.
     */
    @JvmField val paginationIndicatorLiveData = EventLiveData<Boolean>()
    /**
     * observeFilters reads this value with !!, so it must be set first. It is declared above
     * pagedAttendeesLiveData because that initializer subscribes to it.
     */
    private val _attendeesSourceLiveData = MutableLiveData<AttendeesSource>()
    @JvmField val filterListLiveData: MutableLiveData<List<FilterCategory>> = MutableLiveData()
    @JvmField val filterLiveData: StateLiveData<FilterListState> = StateLiveData()
    /**
     * Reads null until the first post from updateFilterIndicatorState arrives. Its
     * areFiltersApplied can itself be null when no filter list exists.
     */
    @JvmField val filtersStateLiveData: MutableLiveData<FilterIndicatorState> = MutableLiveData()

    /**
     * switchMap drops the previous source's stream whenever a new source is set, so only the
     * current source's attendees are delivered.
     */
    @JvmField val pagedAttendeesLiveData: LiveData<List<AttendeeListItem>> =
        Transformations.switchMap(_attendeesSourceLiveData) { source -> mapSourceToAttendees(this, source) }

    /**
     * Like the other result callbacks below, it uses postValue, so it may be called off the main
     * thread.
     */
    fun onLoadAttendeesError() {
        stateLiveData.postValue(LoadError)
    }

    /**
     * For a page whose last user has id "u9" and hasMoreItems false, the state is AttendeesLoaded
     * with nextAttendeeId "u9" and noMoreAttendees true.
     */
    fun onLoadAttendeesSuccess(response: PagedUsersDomainModel) {
        // Taken from the last user of the returned page. It is null when the page is empty.
        val nextAttendeeId: String? = response.users.lastOrNull()?.id
        stateLiveData.postValue(
            AttendeesLoaded(
                noMoreAttendees = !response.hasMoreItems,
                nextAttendeeId = nextAttendeeId,
            ),
        )
    }

    fun onRefreshAttendeesError() {
        stateLiveData.postValue(RefreshError)
    }

    /**
     * Same paging fields as onLoadAttendeesSuccess, wrapped in RefreshSuccess, which keeps a
     * restart from the first page apart from an appended page in stateLiveData.
     */
    fun onRefreshAttendeesSuccess(response: PagedUsersDomainModel) {
        val nextAttendeeId: String? = response.users.lastOrNull()?.id
        stateLiveData.postValue(
            RefreshSuccess(
                AttendeesLoaded(
                    noMoreAttendees = !response.hasMoreItems,
                    nextAttendeeId = nextAttendeeId,
                ),
            ),
        )
    }

    fun filterAttendees(filters: List<FilterCategory>) {
        // Set synchronously, which needs the main thread, so that the refresh below already reads
        // the new checks. The indicator update, in contrast, is posted.
        filterListLiveData.value = filters
        updateFilterIndicatorState()

        // With no source set yet, nothing is refreshed, though the list and indicator are still
        // updated.
        when (val source = _attendeesSourceLiveData.value) {
            is AttendeesSource.Event -> refreshAttendeesForEvent(source.eventId, source.componentId)
            is AttendeesSource.Session -> refreshAttendeesForSession(source.eventId, source.sessionId)
            else -> {}
        }
    }

    /**
     * These getters return the same objects as the public fields above.
     */
    fun getFilterListLiveData(): MutableLiveData<List<FilterCategory>> = filterListLiveData

    fun getFilterLiveData(): StateLiveData<FilterListState> = filterLiveData

    /**
     * Posts only when there is at least one category. A null or empty list posts nothing, and
     * filterLiveData keeps its last state.
     */
    fun getFilters() {
        filterListLiveData.value?.takeIf { it.isNotEmpty() }?.let {
            filterLiveData.postValue(FilterListState(it))
        }
    }

    fun getFiltersStateLiveData(): MutableLiveData<FilterIndicatorState> = filtersStateLiveData

    fun getLoadingScreenLiveData(): EventLiveData<Boolean> = loadingScreenLiveData

    fun getNetworkLiveData(): EventLiveData<NetworkUIModel> = networkLiveData

    fun getPagedAttendeesLiveData(): LiveData<List<AttendeeListItem>> = pagedAttendeesLiveData

    fun getPaginationIndicatorLiveData(): EventLiveData<Boolean> = paginationIndicatorLiveData

    fun getStateLiveData(): StateLiveData<AttendeesUIModel> = stateLiveData

    fun loadAttendeesForEvent(
        eventId: Int,
        pelraVanComponentId: Int,
        nextAttendeeId: String?,
        swipeToRefresh: Boolean = false,
    ) {
        // The first page loads the filters first, unless some filters are already applied
        if (nextAttendeeId != null || filtersStateLiveData.value?.areFiltersApplied == true) {
            // Later pages, and a first page under applied filters, skip the filter load.
            // getCheckedFilterIds returns the checked item ids: items "4" and "7" with only "7"
            // checked give [7]. Only a null or empty list falls back to an event source's
            // initialFilterId, and a non-numeric id makes parseInt throw.
            _compositeDisposable.add(
                _loadAttendeesFromEventUseCase.execute(
                    LoadAttendeesFromEventDomainBody(
                        eventId,
                        pelraVanComponentId,
                        nextAttendeeId,
                        getCheckedFilterIds(),
                    ),
                ).subscribeWith(
                    AttendeesObserver(
                        swipeToRefresh,
                        this,
                        networkLiveData,
                        paginationIndicatorLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        1,
                    ),
                ),
            )
        } else {
            // The filter load must finish before the page request, and its result is unused.
            // Because getCheckedFilterIds is called inside flatMap, the ids are read when the
            // filter load completes, not when this method runs. A null indicator state counts as
            // not applied.
            _compositeDisposable.add(
                _loadPelraVanFiltersUseCase.execute(
                    LoadBusinessMatchingFiltersRequest(eventId),
                ).flatMap {
                    _loadAttendeesFromEventUseCase.execute(
                        LoadAttendeesFromEventDomainBody(
                            eventId,
                            pelraVanComponentId,
                            null,
                            getCheckedFilterIds(),
                        ),
                    )
                }.subscribeWith(
                    AttendeesObserver(
                        swipeToRefresh,
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        0,
                    ),
                ),
            )
        }
    }

    fun loadAttendeesForSession(
        eventId: Int,
        sessionId: Int,
        nextAttendeeId: String?,
        swipeToRefresh: Boolean = false,
    ) {
        // Unlike the event path, there is no applied-filters shortcut here: every first page, with
        // a null cursor, goes through the filter load.
        if (nextAttendeeId != null) {
            _compositeDisposable.add(
                _loadAttendeesFromAgendaSessionUseCase.execute(
                    LoadAttendeesFromAgendaSessionDomainBody(
                        eventId,
                        sessionId,
                        10,
                        nextAttendeeId,
                        getCheckedFilterIds(),
                    ),
                ).subscribeWith(
                    AttendeesObserver(
                        swipeToRefresh,
                        this,
                        networkLiveData,
                        paginationIndicatorLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        3,
                    ),
                ),
            )
        } else {
            // The first page loads the filters first
            _compositeDisposable.add(
                _loadPelraVanFiltersUseCase.execute(
                    LoadBusinessMatchingFiltersRequest(eventId),
                ).flatMap {
                    _loadAttendeesFromAgendaSessionUseCase.execute(
                        LoadAttendeesFromAgendaSessionDomainBody(
                            eventId,
                            sessionId,
                            10,
                            null,
                            getCheckedFilterIds(),
                        ),
                    )
                }.subscribeWith(
                    AttendeesObserver(
                        swipeToRefresh,
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        2,
                    ),
                ),
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every pending load, refresh and filter observation, so none of them posts after
        // the view model is cleared.
        _compositeDisposable.clear()
    }

    /**
     * Restarts from the first page with a null cursor and the current checked ids. It subscribes
     * directly instead of through AttendeesObserver, so results arrive as RefreshSuccess or
     * RefreshError.
     */
    fun refreshAttendeesForEvent(eventId: Int, pelraVanComponentId: Int) {
        _compositeDisposable.add(
            _loadAttendeesFromEventUseCase.execute(
                LoadAttendeesFromEventDomainBody(
                    eventId,
                    pelraVanComponentId,
                    null,
                    getCheckedFilterIds(),
                ),
            ).subscribe(
                { response ->
                    onRefreshAttendeesSuccess(response)
                },
                { error ->
                    onRefreshAttendeesError()
                    // Refresh errors are posted with NetworkObserverMode.ALL, while the page loads
                    // hand WITHOUT_OFFLINE to AttendeesObserver.
                    getNetworkLiveData().postError(error, NetworkObserverMode.ALL)
                },
            ),
        )
    }

    /**
     * Session counterpart of refreshAttendeesForEvent, with the same null cursor, checked ids and
     * error posting.
     */
    fun refreshAttendeesForSession(eventId: Int, sessionId: Int) {
        _compositeDisposable.add(
            _loadAttendeesFromAgendaSessionUseCase.execute(
                LoadAttendeesFromAgendaSessionDomainBody(
                    eventId,
                    sessionId,
                    10,
                    null,
                    getCheckedFilterIds(),
                ),
            ).subscribe(
                { response ->
                    onRefreshAttendeesSuccess(response)
                },
                { error ->
                    onRefreshAttendeesError()
                    getNetworkLiveData().postError(error, NetworkObserverMode.ALL)
                },
            ),
        )
    }

    fun setAttendeesSource(source: AttendeesSource) {
        // Must come before observeFilters, which reads eventId and componentId from this value.
        // Each call adds one more filter subscription to the composite.
        _attendeesSourceLiveData.value = source
        if (source is AttendeesSource.Event) {
            observeFilters(source.initialFilterId)
        } else {
            observeFilters()
        }
    }

    fun updateFilterIndicatorState() {
        // Posting means filtersStateLiveData.value changes only once the main looper handles the
        // post. Until then, code on the main thread still reads the previous state.
        filtersStateLiveData.postValue(FilterIndicatorState(areFiltersApplied()))
    }

    /**
     * Null when no list is set, false when categories exist but none is checked, and true once any
     * item in any category is checked.
     */
    private fun areFiltersApplied(): Boolean? =
        filterListLiveData.value?.any { category -> category.filterItems.any { it.isChecked } }

    /** Until filter groups are stored, an event source's preselected tag is the filter. */
    private fun getCheckedFilterIds(): List<Int> =
        filterListLiveData.value?.takeIf { it.isNotEmpty() }?.flatMap { category -> category.filterItems }
            ?.filter { it.isChecked }
            ?.map { Integer.parseInt(it.id) }
            ?: listOfNotNull((_attendeesSourceLiveData.value as? AttendeesSource.Event)?.initialFilterId)

    /**
     * Each emitted group becomes a FilterCategory. Its items pass FilterItemUtils.sortItems and
     * are then stably sorted by order, then name, so the sortItems order survives only among ties.
     * Categories are sorted by order. Results arrive on the main thread, which the value setters
     * need. The empty error handler swallows failures and ends the subscription.
     */
    private fun observeFilters(initialFilterId: Int? = null) {
        _compositeDisposable.add(
            _observePelraVanFiltersUseCase.execute(
                requestDomainModel = ObserveBusinessMatchingFiltersRequest(
                    eventId = _attendeesSourceLiveData.value!!.eventId,
                    componentId = _attendeesSourceLiveData.value!!.componentId,
                ),
            ).map { domainFilters ->
                domainFilters.map { filterDomainModel ->
                    FilterCategory(
                        id = filterDomainModel.id,
                        title = filterDomainModel.name,
                        order = filterDomainModel.order,
                        filterItems = FilterItemUtils.sortItems(filterDomainModel.tags, false)
                            .sortedWith(
                                compareBy(
                                    { it.order },
                                    { it.name },
                                ),
                            ),
                    )
                }.sortedBy { it.order }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { categories ->
                        // Preselect only the initial filter and reload the attendees with it
                        if (initialFilterId != null) {
                            // This runs on every emission and rebuilds all checks. With
                            // initialFilterId 12, only an item whose id is "12" is checked and any
                            // other check is cleared, then filterAttendees stores the list and
                            // refreshes.
                            filterAttendees(
                                categories.map { category ->
                                    category.copy(
                                        filterItems = category.filterItems.map { filterItem ->
                                            filterItem.copy(isChecked = filterItem.id == initialFilterId.toString())
                                        },
                                    )
                                },
                            )
                        } else {
                            // Without an initial filter, the emitted categories replace the list
                            // as they are, and no refresh runs.
                            filterListLiveData.value = categories
                            updateFilterIndicatorState()
                        }
                    },
                    {},
                ),
        )
    }

    /**
     * with(viewModel) lets this static function reach the view model's private use cases.
     */
    companion object {
        /** The attendees of a source, observed (pagedAttendeesLiveData; CallbackDispatcher.apply 2). */
        @JvmStatic
        fun mapSourceToAttendees(viewModel: AttendeesViewModel, source: AttendeesSource): LiveData<List<AttendeeListItem>> = with(viewModel) {
            // The when has no else branch, so these two branches cover every kind of
            // AttendeesSource. Each call builds a new LiveData that switchMap observes while its
            // source is current.
            when (source) {
                is AttendeesSource.Event -> {
                    val observeOperation = _observeAttendeesFromEventUserCase.execute(
                        ObserveAttendeesFromEventDomainBody(source.eventId),
                    )
                    // The LATEST strategy keeps only the newest pending list when emissions
                    // outpace the consumer.
                    observeOperation.toLiveData(BackpressureStrategy.LATEST)
                }
                is AttendeesSource.Session -> {
                    val observeOperation = _observeAttendeesFromAgendaSessionUseCase.execute(
                        ObserveAttendeesFromAgendaSessionDomainBody(
                            source.eventId,
                            source.sessionId,
                        ),
                    )
                    // Same conversion as the event branch, keyed by both the event and the session
                    // id.
                    observeOperation.toLiveData(BackpressureStrategy.LATEST)
                }
            }
        }
    }
}
