package schedule

import com.quaderel.app.model.filter.FilterCategory

/** What the general schedule's view model tells its screen. */
sealed class GeneralScheduleUIModel {

    /** The filter categories to choose from (the sessions' paths and places), as last chosen. */
    data class ShowFilterPopup(@JvmField val filterCategories: List<FilterCategory>) : GeneralScheduleUIModel()

    /** Whether any filter is chosen (the toolbar's filter mark). */
    data class FiltersStateUpdate(@JvmField val filtersApplied: Boolean) : GeneralScheduleUIModel()

    /** Attending a session needs a signed-in user. */
    object AuthorizationRequired : GeneralScheduleUIModel()

    /** The session has no places left. */
    object SessionLimitPlacesExceeded : GeneralScheduleUIModel()

    /** The session's ticket cannot be bought or given back now. */
    object InvalidSessionState : GeneralScheduleUIModel()
}

/** How the general schedule shows a day: a list with an hours picker, or a grid of places and hours. */
sealed class AgendaViewType

object ListViewType : AgendaViewType()

object GridViewType : AgendaViewType()

/** The schedule's current way of showing a day. */
data class ViewTypeState(@JvmField val viewType: AgendaViewType)
