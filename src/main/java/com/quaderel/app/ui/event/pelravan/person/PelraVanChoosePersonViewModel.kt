/*
 * Backs a screen for choosing an attendee of an event component, with search, paging and filters.
 * setup stores the event and component source, which drives pagedPersonsLiveData through a
 * switchMap, and starts observing filter groups into filterListLiveData. loadAttendees and
 * refreshAttendees run the load use case with the currently checked filter ids, and their outcomes
 * arrive as list states on stateLiveData. All Rx subscriptions share one CompositeDisposable
 * released in onCleared. setup must run before filterAttendees or observeFilters, since both read
 * the source with a non-null assertion.
 */
package com.quaderel.app.ui.event.pelravan.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.FilterItemUtils
import app.attendee.domain.LoadAttendeesFromComponentDomainBody
import app.attendee.domain.ObserveAttendeesFromComponentDomainBody
import app.users.paging.PagedUsersDomainModel
import com.quaderel.domain.common.IPerson as PagedPerson
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import attendeeusecase.LoadAttendeesFromComponentUseCase
import attendeeusecase.ObserveAttendeesFromComponentUseCase
import filters.LoadBusinessMatchingFiltersUseCase as LoadPelraVanFiltersUseCase
import filters.ObserveBusinessMatchingFiltersUseCase as ObservePelraVanFiltersUseCase
import filterrequests.LoadBusinessMatchingFiltersRequest
import filterrequests.ObserveBusinessMatchingFiltersRequest
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.PelraVanChoosePersonListState as AttendeesSuccessState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.ShowFilterPopup as FilterListState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.FiltersStateUpdate as FiltersState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.LoadMoreFinished as LoadAttendeesErrorState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.RefreshFailed as RefreshAttendeesErrorState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.RefreshSucceeded as RefreshAttendeesSuccessState
import observer.EventLiveData
import livedata.StateLiveData
import livedata.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PelraVanChoosePersonViewModel(
    private val _loadAttendeesFromComponentUseCase: LoadAttendeesFromComponentUseCase,
    private val _observeAttendeesFromComponentUserCase: ObserveAttendeesFromComponentUseCase,
    private val _loadPelraVanFiltersUseCase: LoadPelraVanFiltersUseCase,
    private val _observePelraVanFiltersUseCase: ObservePelraVanFiltersUseCase
) : ViewModel() {

    /**
     * Holds every subscription started here; clearing it in onCleared stops pending loads and
     * filter observation once the ViewModel is discarded.
     */
    private val _compositeDisposable = CompositeDisposable()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()
    @JvmField val paginationIndicatorLiveData = EventLiveData<Boolean>()
    @JvmField val stateLiveData = StateLiveData<PelraVanChoosePersonUIModel>()
    @JvmField val filterListLiveData = MutableLiveData<List<FilterCategory>>()
    @JvmField val filterLiveData = StateLiveData<FilterListState>()
    @JvmField val filtersStateLiveData = MutableLiveData<FiltersState>()

    /**
     * Current event and component; each value set here, even the same one again, makes the
     * switchMap below call mapPersonSource and observe a fresh stream.
     */
    private val _personsSourceLiveData =
        MutableLiveData<PelraVanPersonSourceDomainModel.Attendees>()
    /**
     * Subscribes to the attendee stream only while it has an active observer; a new source
     * replaces the previously observed inner LiveData.
     */
    @JvmField val pagedPersonsLiveData: LiveData<List<PagedPerson>> =
        Transformations.switchMap(_personsSourceLiveData) { source -> mapPersonSource(this, source) }

    /**
     * postValue lets these callbacks be invoked from the threads the Rx observers run on.
     */
    fun onLoadAttendeesError() {
        stateLiveData.postValue(LoadAttendeesErrorState)
    }

    /**
     * isFullyLoaded is true when the page reports no more items, and loadedUserId is the id of the
     * page's last user, or null for an empty page; for example users 4, 9 and 12 with hasMoreItems
     * false give isFullyLoaded true and loadedUserId 12.
     */
    fun onLoadAttendeesSuccess(pagedUsersDomainModel: PagedUsersDomainModel) {
        stateLiveData.postValue(
            AttendeesSuccessState(
                isFullyLoaded = !pagedUsersDomainModel.hasMoreItems,
                loadedUserId = pagedUsersDomainModel.users.lastOrNull()?.id
            )
        )
    }

    fun onRefreshAttendeesError() {
        stateLiveData.postValue(RefreshAttendeesErrorState)
    }

    /**
     * Same derivation as onLoadAttendeesSuccess, wrapped so observers can tell a refresh from a
     * paged load.
     */
    fun onRefreshAttendeesSuccess(pagedUsersDomainModel: PagedUsersDomainModel) {
        stateLiveData.postValue(
            RefreshAttendeesSuccessState(
                AttendeesSuccessState(
                    isFullyLoaded = !pagedUsersDomainModel.hasMoreItems,
                    loadedUserId = pagedUsersDomainModel.users.lastOrNull()?.id
                )
            )
        )
    }

    /**
     * The new list is stored synchronously first, so the refresh reads the updated checked ids;
     * the indicator state is only posted and lands later.
     */
    fun filterAttendees(filters: List<FilterCategory>) {
        filterListLiveData.value = filters
        updateFilterIndicatorState()
        refreshAttendees(
            _personsSourceLiveData.value!!.eventId,
            _personsSourceLiveData.value!!.componentId
        )
        // Re-setting the unchanged source re-dispatches it, so the switchMap restarts observation
        // of the attendee stream.
        _personsSourceLiveData.value = _personsSourceLiveData.value
    }

    fun getFilterListLiveData() = filterListLiveData

    fun getFilterLiveData() = filterLiveData

    /**
     * Nothing is posted when the list was never set or holds no categories, so no popup state is
     * emitted in those cases.
     */
    fun getFilters() {
        filterListLiveData.value?.let { filters ->
            if (filters.isNotEmpty()) {
                filterLiveData.postValue(FilterListState(filters))
            }
        }
    }

    fun getFiltersStateLiveData() = filtersStateLiveData

    fun getLoadingScreenLiveData() = loadingScreenLiveData

    fun getNetworkLiveData() = networkLiveData

    fun getPagedPersonsLiveData(): LiveData<List<PagedPerson>> = pagedPersonsLiveData

    fun getPaginationIndicatorLiveData() = paginationIndicatorLiveData

    fun getStateLiveData() = stateLiveData

    fun loadAttendees(
        componentId: Int,
        eventId: Int,
        query: String?,
        loadMore: Boolean = false
    ) {
        // Without a query and without applied filters the filters are loaded before the attendees
        val disposable = if (query != null || filtersStateLiveData.value?.isActive == true) {
            // Ids are read when loadAttendees is called; with no filter list yet the body gets an
            // empty list.
            val checkedFilters = getCheckedFilterIds() ?: emptyList()
            _loadAttendeesFromComponentUseCase.execute(
                LoadAttendeesFromComponentDomainBody(
                    componentId,
                    eventId,
                    query,
                    checkedFilters
                )
            )
                .subscribeWith(
                    LoadAttendeesObserver(
                        loadMore,
                        this,
                        networkLiveData,
                        paginationIndicatorLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    )
                )
        } else {
            // This path reports progress through loadingScreenLiveData, while the direct path
            // above uses paginationIndicatorLiveData.
            _loadPelraVanFiltersUseCase.execute(
                LoadBusinessMatchingFiltersRequest(
                    componentId
                )
            ).flatMap {
                // Read inside flatMap, so the checked ids are taken only after the filter request
                // has emitted, not when loadAttendees was called.
                val checkedFilters = getCheckedFilterIds() ?: emptyList()
                _loadAttendeesFromComponentUseCase.execute(
                    LoadAttendeesFromComponentDomainBody(
                        componentId,
                        eventId,
                        query,
                        checkedFilters
                    )
                )
            }.subscribeWith(
                LoadAttendeesObserver(
                    loadMore,
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE
                )
            )
        }

        _compositeDisposable.add(disposable)
    }

    /**
     * clear disposes every added subscription before the base cleanup runs.
     */
    public override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    fun refreshAttendees(
        componentId: Int,
        eventId: Int
    ) {
        // Always loads without a query; outcomes go through the onRefresh callbacks, and a failure
        // is also posted to networkLiveData with NetworkObserverMode.ALL rather than the
        // WITHOUT_OFFLINE mode used by loadAttendees.
        val disposable =
            _loadAttendeesFromComponentUseCase.execute(
                LoadAttendeesFromComponentDomainBody(
                    componentId,
                    eventId,
                    null,
                    getCheckedFilterIds() ?: emptyList<Int>()
                )
            )
                .subscribe(
                    { onRefreshAttendeesSuccess(it) },
                    {
                        onRefreshAttendeesError()
                        getNetworkLiveData().postError(it, NetworkObserverMode.ALL)
                    }
                )
        _compositeDisposable.add(disposable)
    }

    /**
     * The source is stored before observeFilters because that method reads it with a non-null
     * assertion.
     */
    fun setup(source: PelraVanPersonSourceDomainModel.Attendees) {
        _personsSourceLiveData.value = source
        observeFilters()
    }

    /**
     * Null when no filter list has been set, false when none of its items is checked.
     */
    private fun areFiltersApplied(): Boolean? =
        filterListLiveData.value?.any { it.filterItems.any { it.isChecked } }

    private fun observeFilters() {
        val disposable = _observePelraVanFiltersUseCase.execute(
            ObserveBusinessMatchingFiltersRequest(
                _personsSourceLiveData.value!!.eventId,
                _personsSourceLiveData.value!!.componentId
            )
        ).map {
            // Each group becomes a FilterCategory whose tags are sorted by
            // FilterItemUtils.sortItems and then re-sorted by order with name breaking ties; the
            // categories are finally ordered by their own order.
            it.map { pelraVanFilterGroup ->
                val items = pelraVanFilterGroup.tags
                FilterCategory(
                    pelraVanFilterGroup.id,
                    pelraVanFilterGroup.name,
                    pelraVanFilterGroup.order,
                    FilterItemUtils.sortItems(items, false)
                        .sortedWith(compareBy(FilterItem::order, FilterItem::name))
                )
            }.sortedBy { it.order }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread through observeOn, which the direct value assignment
                    // requires.
                    filterListLiveData.value = it
                    updateFilterIndicatorState()
                },
                {}
            )
        _compositeDisposable.add(disposable)
    }

    /**
     * Flattens every category's items, keeps the checked ones and converts their ids with toInt();
     * category A with checked 3 and unchecked 5 plus category B with checked 7 gives [3, 7].
     * Returns null when no list is set.
     */
    private fun getCheckedFilterIds() = filterListLiveData.value?.let { filterCategories ->
        filterCategories.flatMap { filterCategory ->
            filterCategory.filterItems
        }.filter {
            it.isChecked
        }.map {
            it.id.toInt()
        }
    }

    /**
     * Uses postValue, so it can be called from any thread and the value reaches observers on the
     * main thread later.
     */
    fun updateFilterIndicatorState() {
        filtersStateLiveData.postValue(FiltersState(areFiltersApplied()))
    }

    /**
     * mapPersonSource takes the ViewModel explicitly and turns the observe use case stream into
     * LiveData, keeping only the latest item under backpressure.
     */
    companion object {
        // i9.ViewModelDispatcher kinds 13 to 16: each hands the value on to its callback.
        @JvmStatic fun onUsersLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onUsersLoadError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSearchChanged(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onPersonSelected(value: Any?, callback: (Any?) -> Any?) { callback(value) }

        /** The persons of a component, observed (pagedPersonsLiveData; CallbackDispatcher.apply 3). */
        @JvmStatic
        fun mapPersonSource(viewModel: PelraVanChoosePersonViewModel, attendees: PelraVanPersonSourceDomainModel.Attendees): LiveData<List<PagedPerson>> =
            viewModel._observeAttendeesFromComponentUserCase.execute(
                ObserveAttendeesFromComponentDomainBody(
                    attendees.eventId,
                    attendees.componentId
                )
            ).toLiveData(BackpressureStrategy.LATEST)
    }
}
