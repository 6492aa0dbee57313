/*
 * Drives the general schedule screen by turning RxJava streams into LiveData that the view
 * observes. observeAgendaComponents is the entry point: the first component list picks a
 * component, and loadAgendaComponent subscribes to that component's stored sessions and starts a
 * server load. Each emission lands in onSessionsUpdate, which keeps the unfiltered sessions in
 * componentSessions. showDays filters those sessions by the path and place choices read from
 * preferences and groups them by day into sessionsByDay. showSelectedDay then derives the list
 * rows, hour indicators and grid for the chosen day index, and selectDay, toggleViewType and
 * filterSessions re-enter this chain at the step they affect.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import agendafilters.AgendaFilterGroup
import agendafilters.AgendaFilterOption
import agendagrid.Indicator
import agendaprefs.AgendaSharedPreferencesRepository
import agendasession.AgendaSessionDomainModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.agenda.items.BadgeIndicatorItem
import app.agenda.items.IndicatorItem
import app.agenda.items.ProgressIndicatorItem
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import bannermodel.BannerDomainModel
import bannerusecase.GetBannersFromEventUseCase
import banners.GetBannersFromEventDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.agenda.model.AgendaGridColumn
import com.quaderel.app.ui.agenda.model.AgendaGridItem
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.instytutwolnosci.R
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import livedata.StateLiveData
import observer.EventLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import placements.BannerBottomPlacement
import placements.BannerTopPlacement
import repository.StorageRepository
import resource.Resource
import schedule.GeneralScheduleUIModel
import schedule.GridViewType
import schedule.ListViewType
import schedule.ViewTypeState
import storage.StorageRepositoryImpl
import ticket.AgendaSessionSelectionParams
import yi.LoadAgendaComponentsRequest
import yi.LoadAgendaSessionsRequest
import yi.ObserveAgendaSessionsRequest

/**
 * The general schedule: the event's agenda components, the days of the selected one, that day's
 * sessions as a list (with an hours picker) or as a grid of places and hours, the path and place
 * filters, the top and bottom banners, attending a session, and reloading a component.
 */
class GeneralScheduleViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase,
    private val _getGeneralScheduleUseCase: GetGeneralScheduleUseCase,
    private val _loadAgendaSessionsUseCase: LoadAgendaSessionsUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _saveAgendaFiltersUseCase: SaveAgendaFiltersUseCase,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
) : ViewModel() {

    /**
     * Holds every subscription started here, so onCleared can release them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The current component's stored-sessions subscription, kept apart so that switching component
     * can dispose it before subscribing to the new one; it is also added to compositeDisposable.
     */
    private var sessionsDisposable: Disposable? = null

    @JvmField val agendaComponentsLiveData = MutableLiveData<List<ComponentDomainModel>>()
    @JvmField val selectedComponentLiveData = MutableLiveData<ComponentDomainModel>()
    @JvmField val daysLiveData = MutableLiveData<List<String>>()
    @JvmField val selectedDayLiveData = MutableLiveData<Int>()
    @JvmField val sessionsLiveData = MutableLiveData<List<SessionsListItem>>()
    @JvmField val hoursLiveData = MutableLiveData<List<IndicatorItem>>()
    @JvmField val gridSessionsLiveData = MutableLiveData<List<AgendaGridColumn>>()
    @JvmField val gridIndicatorsLiveData = MutableLiveData<List<Indicator>>()
    /**
     * Starts in list mode; toggleViewType flips the mode by replacing the whole state object.
     */
    @JvmField val viewTypeLiveData = MutableLiveData(ViewTypeState(ListViewType))
    @JvmField val topBannerLiveData = MutableLiveData<Resource<BannerDomainModel>>()
    @JvmField val bottomBannerLiveData = MutableLiveData<Resource<BannerDomainModel>>()
    @JvmField val filterPopupLiveData = EventLiveData<GeneralScheduleUIModel.ShowFilterPopup>()
    @JvmField val filtersStateLiveData = MutableLiveData<GeneralScheduleUIModel.FiltersStateUpdate>()
    @JvmField val stateLiveData = StateLiveData<GeneralScheduleUIModel>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The selected component's sessions (all days, unfiltered), as last stored. */
    private var componentSessions: List<AgendaSessionDomainModel> = emptyList()
    /** The selected component's sessions by day ("yyyy-MM-dd" in the event's timezone), days in order. */
    private var sessionsByDay: List<Pair<String, List<AgendaSessionDomainModel>>> = emptyList()

    val currentlySelectedComponent: ComponentDomainModel?
        get() = selectedComponentLiveData.value

    val currentlySelectedComponentId: Int?
        get() = currentlySelectedComponent?.id

    /**
     * Force-unwrapped, so reading it throws when no current event id is stored; every use case
     * call here that needs an event id reads it through this property.
     */
    private val eventId: Int
        get() = (_storageRepository as StorageRepositoryImpl).getCurrentEventId()!!

    /**
     * Falls back to UTC when no event timezone is stored; DateTimeZone.forID throws on an id it
     * does not recognise.
     */
    private val eventTimezone: DateTimeZone
        get() = DateTimeZone.forID((_storageRepository as StorageRepositoryImpl).getEventTimezone() ?: "UTC")

    /**
     * Shows the event's agenda components; the one of [initialComponentId] (or else the first) is
     * selected and loaded once they are known.
     */
    fun observeAgendaComponents(initialComponentId: Int) {
        // Each emission of the component list replaces agendaComponentsLiveData, but a component
        // is selected only on the first emission that yields one, because later emissions find
        // currentlySelectedComponent already set.
        compositeDisposable.add(
            _observeAgendaComponentsUseCase.execute(LoadAgendaComponentsRequest(eventId)).subscribe({ components ->
                agendaComponentsLiveData.value = components
                // For example, with components 3 and 7 and initialComponentId 7, component 7 is
                // loaded; with initialComponentId 9 the first one, 3, is loaded; an empty list
                // selects nothing.
                if (currentlySelectedComponent == null) {
                    (components.firstOrNull { it.id == initialComponentId } ?: components.firstOrNull())
                        ?.let { loadAgendaComponent(it) }
                }
            }, { networkLiveData.postError(it) })
        )
        // Banners are requested once per call, independently of the components stream.
        loadBanners()
    }

    /**
     * Selects the component: its stored sessions are shown, again on every change, and loaded from
     * the server (with the loading screen when none are stored yet).
     */
    fun loadAgendaComponent(component: ComponentDomainModel) {
        // Choosing the current component again skips the re-subscription but still reaches the
        // loaded check below, so it still triggers a server load.
        if (currentlySelectedComponent?.id != component.id) {
            selectedComponentLiveData.value = component
            // A new component starts at its first day; showSelectedDay clamps the index if the new
            // days list is shorter.
            selectedDayLiveData.value = 0
            // Without this dispose, the previous component's stream would keep calling
            // onSessionsUpdate and overwrite componentSessions with that component's sessions.
            sessionsDisposable?.dispose()
            sessionsDisposable = _getGeneralScheduleUseCase.execute(ObserveAgendaSessionsRequest(component.id))
                .subscribe({ sessions -> onSessionsUpdate(sessions) }, { networkLiveData.postError(it) })
            compositeDisposable.add(sessionsDisposable!!)
            // onSessionsUpdate posts the filter flag again once the new component's sessions
            // arrive.
            postFiltersState()
        }
        // A failed check is treated as not loaded, so the loading screen is shown for that load.
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded -> loadSessions(component, showLoading = !isLoaded) }, { loadSessions(component, true) })
        )
    }

    /**
     * Fetches the component's sessions from the server and ignores the success value; the sessions
     * reach the screen through the stream subscribed in loadAgendaComponent.
     */
    private fun loadSessions(component: ComponentDomainModel, showLoading: Boolean) {
        if (showLoading) loadingScreenLiveData.value = true
        compositeDisposable.add(
            _loadAgendaSessionsUseCase.execute(LoadAgendaSessionsRequest(component.id)).subscribe({
                // Lowers the loading screen only when this call raised it, on success and on
                // failure alike.
                if (showLoading) loadingScreenLiveData.value = false
            }, {
                if (showLoading) loadingScreenLiveData.value = false
                // The error is posted with ALL mode when the user was behind the loading screen,
                // and with WITHOUT_OFFLINE when stored data was already shown.
                networkLiveData.postError(it, if (showLoading) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    private fun onSessionsUpdate(sessions: List<AgendaSessionDomainModel>) {
        // Every stored-sessions emission passes through here: the filter flag is recomputed from
        // the new sessions, and rebuilding the days also redraws the selected day.
        componentSessions = sessions
        postFiltersState()
        showDays()
    }

    /** The top and bottom banners of the event (the first of each, by order), or none. */
    fun loadBanners() {
        // Sorting by order before firstOrNull picks the lowest-order banner of each placement; for
        // example, of top banners with order 2 and 1, the order 1 banner is shown.
        compositeDisposable.add(
            _getBannersFromEventUseCase.execute(GetBannersFromEventDomainBody(eventId)).subscribe({ banners ->
                @Suppress("UNCHECKED_CAST")
                val sorted = (banners as List<BannerDomainModel>).sortedBy { it.order }
                topBannerLiveData.value = Resource(sorted.firstOrNull { it.placement == BannerTopPlacement })
                bottomBannerLiveData.value = Resource(sorted.firstOrNull { it.placement == BannerBottomPlacement })
            }, {
                // On failure both slots get an empty Resource, the same result as when no banner
                // has that placement.
                topBannerLiveData.value = Resource(null)
                bottomBannerLiveData.value = Resource(null)
            })
        )
    }

    /** Shows the day at [index] of the days list. */
    fun selectDay(index: Int) {
        // The index is not checked here; showSelectedDay clamps it into the range of days.
        selectedDayLiveData.value = index
        showSelectedDay()
    }

    /** Switches between the list and the grid. */
    fun toggleViewType() {
        // List becomes grid; grid, or a missing state, becomes list.
        val next = if (viewTypeLiveData.value?.viewType is ListViewType) GridViewType else ListViewType
        viewTypeLiveData.value = ViewTypeState(next)
        // Recomputes the day's outputs, which also refreshes the current-hour badge against the
        // present time.
        showSelectedDay()
    }

    private fun showDays() {
        val zone = eventTimezone
        // Keys are yyyy-MM-dd strings in the event's timezone, so the string order of toSortedMap
        // is also date order, and a session at 23:30 UTC falls on the next local day in a UTC+2
        // zone.
        sessionsByDay = filteredSessions()
            .groupBy { DateTime(it.startTime, zone).toString(DAY_KEY) }
            .toSortedMap()
            .map { it.key to it.value }
        // Each label is a weekday abbreviation with day and month, taken from the group's first
        // session; groupBy creates a group only for an existing session, so first() always finds
        // one.
        daysLiveData.value = sessionsByDay.map { (_, sessions) ->
            DateTime(sessions.first().startTime, zone).toString(DateTimeFormat.forPattern(DAY_LABEL))
        }
        showSelectedDay()
    }

    private fun showSelectedDay() {
        // Clamps the stored index to the current days: index 4 with 3 days shows index 2, and with
        // no days the range is 0..0, so getOrNull yields null and every output becomes empty.
        val dayIndex = (selectedDayLiveData.value ?: 0).coerceIn(0, (sessionsByDay.size - 1).coerceAtLeast(0))
        val sessions = sessionsByDay.getOrNull(dayIndex)?.second.orEmpty().sortedBy { it.startTime }
        val zone = eventTimezone
        sessionsLiveData.value = listItems(sessions, zone)
        // The current time is read at each redraw, so the badge hour is only as fresh as the last
        // redraw.
        hoursLiveData.value = hourItems(sessions, zone, DateTime.now().millis)
        val (columns, indicators) = grid(sessions, zone)
        gridSessionsLiveData.value = columns
        gridIndicatorsLiveData.value = indicators
    }

    /** Attends the session (or buys its ticket), or leaves it. */
    fun handleSessionSelection(session: AgendaSessionDomainModel, isSelected: Boolean) {
        // Success has no handler; only errors are turned into screen states, checked in order, so
        // a RequestException without the limit code falls through to the network error.
        compositeDisposable.add(
            (_handleAgendaSessionSelectionUseCase.execute(
                AgendaSessionSelectionParams(isSelected, eventId, session.componentId, session)
            ) as Single<*>).subscribe({}, { error: Throwable ->
                when {
                    error is RestApiException.NotAuthenticatedException ->
                        stateLiveData.value = GeneralScheduleUIModel.AuthorizationRequired
                    error is RestApiException.RequestException &&
                        error.restErrors.any { it.code == "buy_ticket.session_limit_places_exceeded" } ->
                        stateLiveData.value = GeneralScheduleUIModel.SessionLimitPlacesExceeded
                    error is IllegalStateException -> stateLiveData.value = GeneralScheduleUIModel.InvalidSessionState
                    else -> networkLiveData.postError(error)
                }
            })
        )
    }

    //region filters
    /** Opens the filters: the paths and places of the component's sessions, checked as last chosen. */
    fun getFilters() {
        // The categories are rebuilt from the current sessions and the stored choices each time
        // the popup opens.
        filterPopupLiveData.value = GeneralScheduleUIModel.ShowFilterPopup(filterCategories())
    }

    /** Keeps the choices of the filter dialog and shows the sessions they let through. */
    fun filterSessions(categories: List<FilterCategory>) {
        // Turns each dialog category into a filter group keyed by the category id (PATHS or
        // PLACES), holding each item's id and checked flag.
        val groups = categories.map { category ->
            AgendaFilterGroup(category.id, category.filterItems.map { AgendaFilterOption(it.id, it.isChecked) })
        }
        compositeDisposable.add(
            _saveAgendaFiltersUseCase.execute(groups).subscribe({
                // The flag and the days are recomputed only after the save completes, because both
                // read the choices back through isChosen.
                postFiltersState()
                showDays()
            }, { networkLiveData.postError(it) })
        )
    }

    private fun filterCategories(): List<FilterCategory> {
        // distinctBy keeps the first occurrence of each id; for example, sessions tagged with
        // paths 5, 5 and 8 give two path items, and sessions without a place add no place item.
        val paths = componentSessions.map { it.tag }.distinctBy { it.id }.sortedBy { it.order }
        val places = componentSessions.mapNotNull { it.place }.distinctBy { it.id }.sortedBy { it.order }
        // A category without items is dropped, so for a component whose sessions have no places
        // the dialog shows only paths.
        return listOf(
            FilterCategory(PATHS, _context.getString(R.string.agenda_filter_paths), 0,
                paths.map { FilterItem(it.id.toString(), it.value, it.hex, isChosen(PATHS, it.id), it.order) }),
            FilterCategory(PLACES, _context.getString(R.string.agenda_filter_places), 1,
                places.map { FilterItem(it.id.toString(), it.value, it.hex, isChosen(PLACES, it.id), it.order) }),
        ).filter { it.filterItems.isNotEmpty() }
    }

    /**
     * Reads the stored choice for one item of a group, keyed by group and id, and counts the item
     * as unchosen when nothing is stored.
     */
    private fun isChosen(group: Int, id: Int): Boolean =
        (_agendaSharedPreferencesRepository as StorageRepositoryImpl).preferences
            .getBoolean("_agenda_filter_key-$group-$id", false)

    /**
     * Choices combine with OR inside a group and with AND between groups, and a group with nothing
     * chosen lets every session through. For example, choosing only path 5 keeps every path 5
     * session, placed or not; also choosing place 2 then drops path 5 sessions held elsewhere or
     * with no place.
     */
    private fun filteredSessions(): List<AgendaSessionDomainModel> {
        // Only ids present in the current sessions count, so a stored choice for a path that no
        // longer appears has no effect.
        val paths = componentSessions.map { it.tag.id }.filter { isChosen(PATHS, it) }.toSet()
        val places = componentSessions.mapNotNull { it.place?.id }.filter { isChosen(PLACES, it) }.toSet()
        return componentSessions.filter { session ->
            (paths.isEmpty() || session.tag.id in paths) && (places.isEmpty() || session.place?.id in places)
        }
    }

    private fun postFiltersState() {
        // True when any path or place present in the sessions has a stored choice, which matches
        // the sets that filteredSessions applies.
        val applied = componentSessions.any { isChosen(PATHS, it.tag.id) || (it.place?.let { p -> isChosen(PLACES, p.id) } ?: false) }
        filtersStateLiveData.value = GeneralScheduleUIModel.FiltersStateUpdate(applied)
    }
    //endregion

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription that was added, sessionsDisposable included.
        compositeDisposable.clear()
    }

    companion object {
        /** The filter categories (and AgendaFilterGroup ids): the sessions' paths and places. */
        const val PATHS = 1
        const val PLACES = 2
        /**
         * Year-first and zero-padded, so lexicographic order equals date order, which the sorting
         * in showDays relies on.
         */
        private const val DAY_KEY = "yyyy-MM-dd"
        private const val DAY_LABEL = "EEE dd.MM"
        /**
         * Milliseconds per hour as a Double, so grid item lengths come out in fractional hours.
         */
        private const val HOUR_MILLIS = 3_600_000.0

        /** The day's sessions in start order, each start time heading the sessions that start then. */
        @JvmStatic
        fun listItems(sessions: List<AgendaSessionDomainModel>, zone: DateTimeZone): List<SessionsListItem> =
            sessions.groupBy { DateTime(it.startTime, zone).toString("HH:mm") }.flatMap { (time, starting) ->
                listOf<SessionsListItem>(SessionsListItem.SectionItem(time)) + starting.map { SessionsListItem.SessionItem(it) }
            }

        /**
         * The hours the day's sessions start at ("09", "14"...), for the hours picker; the hour
         * going on at [now] is the badge one.
         */
        @JvmStatic
        fun hourItems(sessions: List<AgendaSessionDomainModel>, zone: DateTimeZone, now: Long): List<IndicatorItem> {
            val current = DateTime(now, zone)
            // Keeps one item per starting hour, in input order, which is start order as
            // showSelectedDay passes the sessions; for example, starts at 09:10, 09:40 and 14:00
            // give the items 09 and 14.
            return sessions.map { DateTime(it.startTime, zone) }.distinctBy { it.hourOfDay().roundFloorCopy() }.map { start ->
                val indicator = Indicator(start.toString("HH"), false)
                // Compares whole floored DateTimes, date included, so the badge marks only the
                // hour that now falls in on the same day.
                val isNow = current.hourOfDay().roundFloorCopy() == start.hourOfDay().roundFloorCopy()
                if (isNow) BadgeIndicatorItem(indicator) else ProgressIndicatorItem(indicator)
            }
        }

        /**
         * The day as a grid: a column per place (sessions without a place last), each holding its
         * sessions and the empty spaces between them, from the first session's hour on; and the
         * hour marks from that hour to the hour the last session ends in.
         */
        @JvmStatic
        fun grid(sessions: List<AgendaSessionDomainModel>, zone: DateTimeZone): Pair<List<AgendaGridColumn>, List<Indicator>> {
            if (sessions.isEmpty()) return emptyList<AgendaGridColumn>() to emptyList()
            // The grid starts at the whole hour of the earliest start; for example, a first
            // session at 09:20 starts the grid at 09:00.
            val firstHour = DateTime(sessions.minOf { it.startTime }, zone).hourOfDay().roundFloorCopy()
            val gridStart = firstHour.millis
            val gridEnd = sessions.maxOf { it.endTime }
            // Columns follow place order with the no-place column last, because false sorts before
            // true.
            val columns = sessions.groupBy { it.place }
                .toList()
                .sortedWith(compareBy({ it.first == null }, { it.first?.order }))
                .map { (place, placeSessions) ->
                    var position = gridStart
                    val items = mutableListOf<AgendaGridItem>()
                    placeSessions.sortedBy { it.startTime }.forEach { session ->
                        if (session.startTime > position) {
                            // A gap before a session becomes an empty item of that many hours; for
                            // example, with the grid starting at 09:00, a session from 10:30 is
                            // preceded by a 1.5 hour gap.
                            items.add(AgendaGridItem(null, (session.startTime - position) / HOUR_MILLIS))
                        }
                        // A session that overlaps an earlier one in its column gets no gap and is
                        // still listed at its full length.
                        items.add(AgendaGridItem(session, (session.endTime - session.startTime) / HOUR_MILLIS))
                        // maxOf keeps the furthest end seen, so a short session inside a longer
                        // one cannot pull the position back.
                        position = maxOf(position, session.endTime)
                    }
                    // Sessions without a place get a column with an empty title.
                    AgendaGridColumn(place?.value.orEmpty(), items)
                }
            val indicators = mutableListOf<Indicator>()
            var hour = firstHour
            // Adds one mark per hour from the first hour while it is before the last end; for
            // example, a first hour of 09:00 and a last end of 11:15 give the marks 09:00, 10:00
            // and 11:00.
            while (hour.millis < gridEnd) {
                // The flag is set on marks past midnight, that is, on a different day from the
                // first hour.
                indicators.add(Indicator(hour.toString("HH:mm"), hour.dayOfYear != firstHour.dayOfYear))
                hour = hour.plusHours(1)
            }
            return columns to indicators
        }
    }
}
