/*
 * Backs an event tag picker. Calling initialize with an event id and component id stores the pair,
 * which starts observing that event's filter groups and also starts a one-off load. Each observed
 * emission is reduced to visible groups, turned into FilterCategory lists with sorted items,
 * overlaid with the user's edits from _modifiedFilterCategories, de-duplicated, and cached in
 * _lastEmittedFilters. validate and saveFilters both read the cache merged with the edits. Load
 * and save results go through EventTagPickerStateObserver into the state, network and loading live
 * data. refreshFilters and saveFilters do nothing until initialize has set the pair.
 */
package com.quaderel.app.ui.event.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.rest.model.pelravan.BMFilterResponse
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterGroupDomainModel
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.toFilterItems
import com.quaderel.domain.event.model.EventColorsDomainModel
import io.reactivex.BackpressureStrategy
import repository.StorageRepository
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import app.nav.eventtagpicker.EventTagPickerUIModel
import app.nav.eventtagpicker.PelraVanState
import app.nav.eventtagpicker.EventTagPickerStateObserver
import livedata.StateLiveData
import observer.EventLiveData
import filterrequests.LoadBusinessMatchingFiltersRequest
import filterrequests.ObserveBusinessMatchingFiltersRequest
import filterrequests.SaveBusinessMatchingFiltersRequest
import filters.LoadBusinessMatchingFiltersUseCase
import filters.ObserveBusinessMatchingFiltersUseCase
import filters.SaveBusinessMatchingFiltersUseCase

class EventTagPickerViewModel(
    private val _storageRepository: StorageRepository,
    private val _loadPelraVanFiltersUseCase: LoadBusinessMatchingFiltersUseCase,
    private val _observePelraVanFiltersUseCase: ObserveBusinessMatchingFiltersUseCase,
    private val _savePelraVanFiltersUseCase: SaveBusinessMatchingFiltersUseCase
) : ViewModel() {
    /**
     * Holds the load and save subscriptions so that onCleared can dispose any still running.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Holds the event id and component id. Setting it is what starts the switchMap in
     * filtersLiveData, and refreshFilters and saveFilters return early while it is null.
     */
    private val _eventIdComponentIdMutableLiveData = MutableLiveData<Pair<Int, Int>>()
    @JvmField
    val _modifiedFilterCategories = mutableMapOf<Int, FilterCategory>()
    /**
     * Stays empty until the first distinct emission. Before then getCurrentFilterCategories
     * returns an empty list, so validate returns true and saveFilters sends nothing.
     */
    private var _lastEmittedFilters: List<FilterCategory> = emptyList()

    /**
     * Each new pair switches to a fresh observation stream built by observeFilters. The LiveData
     * for the previous pair is dropped.
     */
    val filtersLiveData: LiveData<List<FilterCategory>> =
        Transformations.switchMap(_eventIdComponentIdMutableLiveData) { source -> switchToFilters(this, source) }
    val stateLiveData = StateLiveData<EventTagPickerUIModel>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    private fun loadPelraVanFilters(eventId: Int) {
        // An id of zero or below skips the network load and sets the Empty state. The observation
        // started by initialize still runs for that id.
        if (eventId > 0) {
            _loadPelraVanFiltersUseCase.execute(
                LoadBusinessMatchingFiltersRequest(eventId)
            ).subscribeWith(
                // last argument selects the load variant of the observer
                EventTagPickerStateObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL,
                    0
                )
            ).also { _compositeDisposable.add(it) }
        } else {
            stateLiveData.value = PelraVanState.Empty
        }
    }

    private fun observeFilters(eventId: Int, componentId: Int): LiveData<List<FilterCategory>> {
        // A negative componentId is sent as null, while 0 and above are sent as is. For example,
        // -1 becomes null and 0 stays 0. Items are sorted by order, then by name: (1, "B") comes
        // before (2, "A"), and (1, "A") before (1, "B"). Edits are applied again on every emission
        // so that new data from upstream does not wipe the user's checks. LATEST keeps only the
        // newest list when the observer falls behind.
        return _observePelraVanFiltersUseCase.execute(
            ObserveBusinessMatchingFiltersRequest(eventId, componentId.takeIf { it >= 0 })
        ).map { categories ->
            categories
                .filter(PelraVanFilterGroupDomainModel::questionVisible)
                .map { group ->
                    FilterCategory(
                        id = group.id,
                        order = group.order,
                        title = group.name,
                        filterItems = group.tags
                            .toFilterItems(true)
                            .sortedWith(
                                compareBy(
                                    FilterItem::order,
                                    FilterItem::name
                                )
                            ),
                        multiChoice = group.multiChoice,
                        required = group.required
                    )
                }
                .applyModifications()
        }.distinctUntilChanged { oldList, newList ->
            areFiltersEqual(oldList, newList)
        }.doOnNext { filters ->
            _lastEmittedFilters = filters
        }.toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Only isChecked is copied, matched by id. Names, order and item lists still come from the
     * stream, and stored items or categories missing upstream are ignored.
     */
    private fun List<FilterCategory>.applyModifications(): List<FilterCategory> {
        if (_modifiedFilterCategories.isEmpty()) return this

        return map { category ->
            val modified = _modifiedFilterCategories[category.id]
            if (modified != null) {
                category.copy(
                    filterItems = category.filterItems.map { item ->
                        val modifiedItem = modified.filterItems.find { it.id == item.id }
                        // An item with no stored counterpart keeps the isChecked value from the
                        // stream.
                        if (modifiedItem != null) {
                            item.copy(isChecked = modifiedItem.isChecked)
                        } else {
                            item
                        }
                    }
                )
            } else {
                category
            }
        }
    }

    /**
     * Categories are compared position by position. The category order field, item names and item
     * order are not compared, so a change in only those fields is not re-emitted. Items are
     * compared as id to isChecked, so item order does not matter.
     */
    private fun areFiltersEqual(old: List<FilterCategory>, new: List<FilterCategory>): Boolean {
        // Any change in the number of categories counts as a change and is emitted.
        if (old.size != new.size) return false
        return old.indices.all { index ->
            val oldCategory = old[index]
            val newCategory = new[index]
            // With equal sizes, a new item id missing from the old map looks up null, which never
            // equals a Boolean, so a replaced tag counts as a change.
            oldCategory.id == newCategory.id &&
                oldCategory.title == newCategory.title &&
                oldCategory.required == newCategory.required &&
                oldCategory.multiChoice == newCategory.multiChoice &&
                oldCategory.filterItems.size == newCategory.filterItems.size &&
                oldCategory.filterItems.associate { it.id to it.isChecked }.let { oldItems ->
                    newCategory.filterItems.all { oldItems[it.id] == it.isChecked }
                }
        }
    }

    fun initialize(eventId: Int, componentId: Int) {
        // The pair is set before loading so that refreshFilters and saveFilters can read it
        // afterwards.
        _eventIdComponentIdMutableLiveData.value = eventId to componentId
        loadPelraVanFilters(eventId)
    }

    fun refreshFilters() {
        val currentPair = _eventIdComponentIdMutableLiveData.value ?: return
        loadPelraVanFilters(currentPair.first)
    }

    fun updateFilterCategory(filterCategory: FilterCategory) {
        // Holds the whole category, not just its checks. getCurrentFilterCategories uses it as is,
        // while applyModifications copies only isChecked from it.
        _modifiedFilterCategories[filterCategory.id] = filterCategory
    }

    fun saveFilters() {
        val filterCategories = getCurrentFilterCategories()
        val currentPair = _eventIdComponentIdMutableLiveData.value ?: return
        val eventId = currentPair.first
        val componentId = currentPair.second

        // An empty list sends no request and leaves the state, network and loading live data
        // untouched.
        if (filterCategories.isNotEmpty()) {
            // Builds one response per category, even when none of its items are checked; in that
            // case filterTagIds is an empty list. Item ids are converted with toInt.
            val selections = filterCategories.map { category ->
                BMFilterResponse(
                    filterGroupId = category.id,
                    filterTagIds = category.filterItems
                        .filter { it.isChecked }
                        .map { it.id.toInt() }
                )
            }
            _savePelraVanFiltersUseCase.execute(
                SaveBusinessMatchingFiltersRequest(
                    eventId = eventId,
                    responses = selections
                )
            ).subscribeWith(
                // last argument selects the save variant of the observer
                EventTagPickerStateObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL,
                    1
                )
            ).also { _compositeDisposable.add(it) }
        }
    }

    /**
     * Starts from the cached emission and replaces each category that has a stored edit with the
     * stored copy, by id. A stored id absent from the cache is skipped. For example, a cache of
     * [3, 5] with edits for 5 and 9 gives [3, edited 5].
     */
    fun getCurrentFilterCategories(): List<FilterCategory> {
        val baseCategories = _lastEmittedFilters.toMutableList()
        for ((categoryId, modifiedCategory) in _modifiedFilterCategories) {
            val index = baseCategories.indexOfFirst { it.id == categoryId }
            if (index != -1) {
                baseCategories[index] = modifiedCategory
            }
        }
        return baseCategories
    }

    fun validate(): Boolean {
        // A required category passes only with at least one checked item, and any optional
        // category passes. With an empty list, all returns true.
        return getCurrentFilterCategories().all { category ->
            !category.required || category.filterItems.any { it.isChecked }
        }
    }

    fun getEventColors(): EventColorsDomainModel {
        return _storageRepository.getEventColors()
    }

    companion object {
        /** The stored filters of an event and component (filtersLiveData; CallbackDispatcher.apply 6). */
        @JvmStatic
        fun switchToFilters(viewModel: EventTagPickerViewModel, source: Pair<Int, Int>): LiveData<List<FilterCategory>> = with(viewModel) {
            // The first value of the pair is the event id and the second is the component id, in
            // the order initialize sets them.
            val (eventId, componentId) = source
            observeFilters(eventId, componentId)
        }
    }
}
