package com.quaderel.app.common.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterCategory
import observer.EventLiveData

/**
 * Activity-scoped hand-over of the filter groups dialogs: the categories with their items checked
 * as the user left them go to the screen that opened the dialog (filterCategoriesLiveData).
 */
class MultipleFilterViewModel : ViewModel() {

    private val _filterCategoriesLiveData = EventLiveData<List<FilterCategory>>()
    val filterCategoriesLiveData: LiveData<List<FilterCategory>> get() = _filterCategoriesLiveData

    fun updateFiltersCategories(filterCategories: List<FilterCategory>) {
        _filterCategoriesLiveData.postValue(filterCategories)
    }
}
