package com.quaderel.app.ui.event.attendees

import com.quaderel.app.model.filter.FilterCategory

/** What the attendee list is told by its view model. */
sealed class AttendeesUIModel {

    /** A page arrived: whether it was the last one, and the attendee id the next page starts from. */
    data class AttendeesLoaded(val noMoreAttendees: Boolean, val nextAttendeeId: String?) : AttendeesUIModel()

    /** A page could not be loaded. */
    object LoadError : AttendeesUIModel()

    /** The pulled-down list was loaded again from its first page. */
    data class RefreshSuccess(val attendeesLoaded: AttendeesLoaded) : AttendeesUIModel()

    /** The pulled-down list could not be loaded again. */
    object RefreshError : AttendeesUIModel()

    /** The filter categories to offer in the filter dialog. */
    data class FilterListState(val items: List<FilterCategory>)

    /** Whether any filter is checked (the toolbar's filter indicator). */
    data class FilterIndicatorState(val areFiltersApplied: Boolean?)
}
