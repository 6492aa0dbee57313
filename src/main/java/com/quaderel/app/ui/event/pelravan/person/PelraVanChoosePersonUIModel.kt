package com.quaderel.app.ui.event.pelravan.person

import com.quaderel.app.model.filter.FilterCategory

/**
 * What the business-matching person list is told (chooseperson.* are these: AttendeesSuccessState
 * = PelraVanChoosePersonListState, LoadAttendeesErrorState = LoadMoreFinished, RefreshAttendees*
 * = Refresh*, FilterListState = ShowFilterPopup, FiltersState = FiltersStateUpdate).
 */
sealed class PelraVanChoosePersonUIModel {

    /**
     * A page was loaded: [loadedUserId] (the list's [query]) is the last person loaded, where the
     * next page starts; [hasMore] whether more follow.
     */
    data class PelraVanChoosePersonListState(val isFullyLoaded: Boolean, val loadedUserId: String?) : PelraVanChoosePersonUIModel() {
        val query: String? get() = loadedUserId
        val hasMore: Boolean get() = !isFullyLoaded
    }

    /** Loading a page failed: no more pages are asked for. */
    object LoadMoreFinished : PelraVanChoosePersonUIModel()

    object RefreshFailed : PelraVanChoosePersonUIModel()

    data class RefreshSucceeded(val listState: PelraVanChoosePersonListState) : PelraVanChoosePersonUIModel()

    /** The filter popup opens with these categories. */
    data class ShowFilterPopup(val categories: List<FilterCategory>) : PelraVanChoosePersonUIModel()

    /** Whether any filter is checked (null: no filters yet). */
    data class FiltersStateUpdate(val isActive: Boolean?) : PelraVanChoosePersonUIModel()
}
