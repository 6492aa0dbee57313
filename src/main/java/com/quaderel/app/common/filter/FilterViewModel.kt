package com.quaderel.app.common.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterCategory
import observer.EventLiveData

/**
 * Activity-scoped hand-over of the single-category filter dialog: the category with its items
 * checked as the user left them goes to the screen that opened the dialog.
 */
class FilterViewModel : ViewModel() {

    private val _filterCategoryLiveData = EventLiveData<FilterCategory>()
    val filterCategoryLiveData: LiveData<FilterCategory> get() = _filterCategoryLiveData

    fun updateFilterCategory(filterCategory: FilterCategory) {
        _filterCategoryLiveData.postValue(filterCategory)
    }
}
