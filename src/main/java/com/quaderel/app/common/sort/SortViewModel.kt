package com.quaderel.app.common.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.sort.SortItem
import observer.EventLiveData

/**
 * Activity-scoped hand-over of the sort dialog: the sort option the user picked goes to the screen
 * that opened it.
 */
class SortViewModel : ViewModel() {

    private val _sortLiveData = EventLiveData<SortItem>()
    val sortLiveData: LiveData<SortItem> get() = _sortLiveData

    fun selectSortingFilter(sortItem: SortItem) {
        _sortLiveData.postValue(sortItem)
    }

    /** The options as they stand after a pick: the checked one is the pick. */
    fun updateSort(sortItems: List<SortItem>) {
        sortItems.firstOrNull { it.isChecked }?.let(::selectSortingFilter)
    }
}
