/*
 * Turns text typed on a search screen into results for that screen, picking the data source from
 * the SearchConfig passed to observeSearch. Each distinct, non-blank text from the observable is
 * posted to _searchQuery. Two switchMaps watch that query: search builds a plain list and
 * searchWithPagination builds a PagedList. For any one config, at most one of them returns a
 * non-null LiveData. The config, the check-in filters and the disposable container are shared by
 * all searches, and observeSearch must run before any query is posted, because both search methods
 * read the lateinit config.
 */
package com.quaderel.app.ui.global.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import attendees.SearchAttendeesUseCase
import attendees.SearchComponentAttendeesUseCase
import app.attendee.domain.SearchAttendeesDomainBody
import app.attendee.domain.SearchComponentAttendeesDomainBody
import jalvetec.SearchJalveTecInComponentUseCase
import jalvetec.SearchJalveTecParams
import checkin.SearchAgendaCheckInUsersUseCase
import checkin.SearchEventCheckInUsersUseCase
import app.domain.ticket.SearchWithPagingDomainBody
import app.domain.ticket.SearchWithoutPagingDomainBody
import com.quaderel.app.ui.SearchResultMapper
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.instytutwolnosci.R
import events.ObserveMyEventsUseCase
import events.SearchEventsUseCase
import app.domain.event.SearchForEventsDomainBody
import exhibitors.SearchExhibitorsByPhraseUseCase
import exhibitorsearch.ExhibitorsSearchParams
import friends.SearchFriendsUseCase
import friendsearch.SearchFriendsParams
import app.maps.InteractiveMapsFourthViewModel as SearchInteractiveMapLocationsUseCase
import interactivemapsearch.SearchInteractiveMapParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import livedata.StateLiveData
import com.quaderel.app.base.networkobserver.NetworkUIModel
import observer.EventLiveData
import pagedsource.EventsSourceFactory
import partners.SearchPartnersFromComponentUseCase
import partners.SearchPartnersParams
import repository.StorageRepository
import resources.SearchResourcesParams
import resources.SearchResourcesUseCase
import livedata.toLiveData
import schedule.GetMyScheduleUseCase
import schedule.GetSessionsFromCurrentEventUseCase
import wd.SearchResult
import agendasession.AgendaSessionDomainModel as AgendaSession
import speakers.SearchSpeakersParams
import speakers.SearchSpeakersUseCase
import ticketresults.EventTicketItem
import ticketresults.SessionTicketItem
import ticketresults.TicketHeaderItem
import ticketresults.TicketReservationItem
import tickets.SearchTicketReservationsUseCase
import ticketsearch.SearchTicketReservationsParams
import venues.SearchVenuesUseCase
import venuesearch.SearchVenuesParams

class SearchViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _searchForEventsUseCase: SearchEventsUseCase,
    private val _observeMyEventsUseCase: ObserveMyEventsUseCase,
    private val _searchFriendsUseCase: SearchFriendsUseCase,
    private val _searchAttendeesUseCase: SearchAttendeesUseCase,
    private val _getMyScheduleUseCase: GetMyScheduleUseCase,
    private val _getSessionsFromCurrentEventFromDBUseCase: GetSessionsFromCurrentEventUseCase,
    private val _searchJalveTecInComponentUseCase: SearchJalveTecInComponentUseCase,
    private val _searchSpeakersUseCase: SearchSpeakersUseCase,
    private val _searchVenuesUseCase: SearchVenuesUseCase,
    private val _searchResourcesUseCase: SearchResourcesUseCase,
    private val _searchExhibitorsByPhraseUseCase: SearchExhibitorsByPhraseUseCase,
    private val _searchInteractiveMapLocationsUseCase: SearchInteractiveMapLocationsUseCase,
    private val _searchTicketReservationsUseCase: SearchTicketReservationsUseCase,
    private val _searchEventCheckInUsersUseCase: SearchEventCheckInUsersUseCase,
    private val _searchAgendaCheckInUsersUseCase: SearchAgendaCheckInUsersUseCase,
    private val _searchComponentAttendeesUseCase: SearchComponentAttendeesUseCase,
    private val _searchPartnersFromComponentUseCase: SearchPartnersFromComponentUseCase
) : ViewModel() {

    /**
     * Set only in observeSearch. Reading it earlier throws UninitializedPropertyAccessException,
     * so no query may reach the switchMaps before that call.
     */
    private lateinit var _searchConfig: SearchConfig

    /**
     * Holds the text subscription and is also handed to every EventsSourceFactory, so one dispose
     * in onCleared stops all of them.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * No placeholders, and both the first load and each later page are sized to 10, so a fresh
     * query asks for about 10 items and then 10 more per page.
     */
    private val _pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(10)
        .setPageSize(10)
        .build()

    /**
     * Set to true on each accepted query so the screen can show loading. This class never sets it
     * back, and errors go through networkLiveData instead.
     */
    val networkIndicatorLiveData = StateLiveData<Boolean>()
    val networkLiveData = EventLiveData<NetworkUIModel>()

    /**
     * The only trigger for both result LiveData below. Posting a new value rebuilds both
     * pipelines, and the previous ones are dropped by switchMap.
     */
    private val _searchQuery = MutableLiveData<String>()
    /**
     * Read only by the user check-in branch of searchWithPagination. It starts as an empty list,
     * so a search run before any filter is set sends no filters.
     */
    private val _searchFilters = MutableLiveData<List<String>>(emptyList())

    /**
     * Rebuilt on every query. For configs that search() does not handle it gets null, so this
     * LiveData has no source and emits nothing.
     */
    val searchResultLiveData: LiveData<List<SearchResult>> =
        Transformations.switchMap(_searchQuery) { search(it) }

    /**
     * Watches the same query as searchResultLiveData. Each query therefore runs both builders, and
     * only the matching one yields data.
     */
    var paginatedSearchResultLiveData: LiveData<PagedList<SearchResult>> =
        Transformations.switchMap(_searchQuery) { searchWithPagination(it) }

    /**
     * Read from storage on every access and not cached, so it always reflects the current stored
     * event.
     */
    val eventTimezone: String get() = _storageRepository.eventTimezone

    val eventColors: EventColorsDomainModel get() = _storageRepository.eventColors

    /**
     * Maps a screen's request code to its hint string. Several codes share one hint (425 and 439,
     * and 438, 441 and 443), and any code not listed falls back to the generic hint.
     */
    fun getSearchHint(searchRequestCode: Int): String {
        // Request codes of the search screens
        val resId = when (searchRequestCode) {
            429 -> R.string.search_hint_my_events
            423 -> R.string.search_hint_my_friends
            435 -> R.string.search_hint_speakers
            425, 439 -> R.string.search_hint_exhibitors
            427 -> R.string.search_hint_general_schedule
            437 -> R.string.search_hint_resources
            436 -> R.string.search_hint_venues

            438,
            441,
            443 -> R.string.search_hint_attendees

            440 -> R.string.search_hint_tickets
            431 -> R.string.search_hint_audio_visuals
            419 -> R.string.search_hint_dashboard

            else -> R.string.search_hint
        }
        return _context.getString(resId)
    }

    /**
     * The config is assigned before subscribing, so any text emitted right away already finds it
     * set.
     */
    fun observeSearch(searchObserver: Observable<String>, searchConfig: SearchConfig) {
        _searchConfig = searchConfig
        _compositeDisposable.add(searchObserver.doOnNext { text ->
            if (_searchQuery.value != text) {
                // Text that is empty or only whitespace is dropped. Text that passes is posted
                // untrimmed, so " ab" searches with the leading space.
                if (text.trim().length >= 1) {
                    networkIndicatorLiveData.postValue(true)
                    _searchQuery.postValue(text)
                }
            }
        }.subscribe())

        // An exhibitor screen can start with a preset phrase. A blank or null phrase becomes null
        // and is not posted. A valid phrase is posted directly, skipping the checks above and the
        // network indicator.
        if (_searchConfig is SearchConfig.ExhibitorSearchConfig) {
            (_searchConfig as SearchConfig.ExhibitorSearchConfig).initialSearch?.ifBlank { null }
                ?.let(_searchQuery::postValue)
        }
    }

    /**
     * Disposing here also ends the paging sources' subscriptions, since they share this container.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * Case-insensitive substring test in the default locale. For example, the query "conf" matches
     * "Annual CONFERENCE".
     */
    private fun isValidSearchResult(candidate: String, searchQuery: String): Boolean {
        return candidate.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))
    }

    /**
     * Used as the error callback for every paging source, so any paging failure reaches the screen
     * as an error event.
     */
    private fun doOnError(error: Throwable) {
        networkLiveData.postError(error)
    }

    /**
     * Builds the non-paged result stream for the current config. My events and both schedule
     * branches filter locally after loading. The other branches pass the query to their use case
     * and only map the results. Any config not listed here returns null.
     */
    fun search(searchQuery: String): LiveData<List<SearchResult>>? {
        return when (val config = _searchConfig) {
            is SearchConfig.MyEventsSearchConfig -> {
                // Loads all of the user's events and keeps only those whose name contains the
                // query. BUFFER keeps every emission rather than dropping any while the LiveData
                // side catches up.
                _observeMyEventsUseCase.execute(Unit)
                    .map {
                        it.filter { item ->
                            isValidSearchResult(item.name, searchQuery)
                        }
                    }
                    .map(SearchResultMapper::toEventsSearchResult)
                    .toLiveData(BackpressureStrategy.BUFFER)
            }

            is SearchConfig.ExhibitorSearchConfig -> {
                // The exhibitor search is scoped to the config's component and the phrase.
                _searchExhibitorsByPhraseUseCase.execute(
                    ExhibitorsSearchParams(
                        config.componentId,
                        searchQuery
                    )
                )
                    .map(SearchResultMapper::toExhibitorsSearchResult)
                    .toLiveData()
            }

            is SearchConfig.GeneralScheduleSearchConfig -> {
                // Loads every session of the current event, then filters them with
                // isValidSessionSearchResult.
                _getSessionsFromCurrentEventFromDBUseCase.execute()
                    .map {
                        it.filter { item ->
                            item.isValidSessionSearchResult(searchQuery)
                        }
                    }
                    .map(SearchResultMapper::toSessionsSearchResult)
                    .toLiveData()
            }

            is SearchConfig.MyScheduleSearchConfig -> {
                // Same filter as the general schedule, applied only to the user's own schedule.
                _getMyScheduleUseCase.execute()
                    .map {
                        it.filter { item ->
                            item.isValidSessionSearchResult(searchQuery)
                        }
                    }
                    .map(SearchResultMapper::toSessionsSearchResult)
                    .toLiveData()
            }

            is SearchConfig.JalveTecSearchConfig -> {
                _searchJalveTecInComponentUseCase.execute(
                    SearchJalveTecParams(
                        searchQuery,
                        config.componentId
                    )
                )
                    .map(SearchResultMapper::toJalveTecSearchResult)
                    .toLiveData()
            }

            is SearchConfig.SpeakersSearchConfig -> {
                _searchSpeakersUseCase.execute(
                    SearchSpeakersParams(
                        searchQuery,
                        config.componentId
                    )
                )
                    .map(SearchResultMapper::toSpeakersSearchResult)
                    .toLiveData()
            }

            is SearchConfig.VenuesSearchConfig -> {
                _searchVenuesUseCase.execute(
                    SearchVenuesParams(
                        searchQuery,
                        config.componentId
                    )
                )
                    .map(SearchResultMapper::toVenuesSearchResult)
                    .toLiveData()
            }

            is SearchConfig.ResourcesSearchConfig -> {
                // Besides the component, event and query, this search also passes the config's
                // showAll flag.
                _searchResourcesUseCase.execute(
                    SearchResourcesParams(
                        config.componentId,
                        config.eventId,
                        searchQuery,
                        config.showAll
                    )
                )
                    .map(SearchResultMapper::toResourceSearchResult)
                    .toLiveData()
            }

            is SearchConfig.InteractiveMapSearchConfig -> {
                _searchInteractiveMapLocationsUseCase.execute(
                    SearchInteractiveMapParams(
                        config.componentId,
                        searchQuery
                    )
                )
                    .map(SearchResultMapper::toInteractiveMapSearchResult)
                    .toLiveData()
            }

            is SearchConfig.TicketReservationSearchConfig -> {
                // Splits the results into an event group and a session group. Each group gets a
                // header and is ordered by descending id.
                _searchTicketReservationsUseCase.execute(
                    SearchTicketReservationsParams(searchQuery)
                )
                    .map {
                        // Example: event reservations with ids 3, 7 and 5 and no session
                        // reservations give [event header, 7, 5, 3]. If both groups are empty, the
                        // list is empty.
                        buildList<TicketReservationItem> {
                            // An empty group adds no header, so the screen never shows a header
                            // with nothing under it.
                            if (it.eventReservations.isNotEmpty()) {
                                val tickets = it.eventReservations
                                    .sortedWith(compareBy(EventTicketReservationDomainModel::id).reversed())
                                    .map(::EventTicketItem)

                                add(TicketHeaderItem(_context.getString(R.string.tickets_event_tab_title)))
                                addAll(tickets)
                            }
                            // The session group always comes after the event group.
                            if (it.sessionReservations.isNotEmpty()) {
                                val tickets = it.sessionReservations
                                    .sortedWith(compareBy(AgendaSessionTicketReservationDomainModel::id).reversed())
                                    .map(::SessionTicketItem)

                                add(TicketHeaderItem(_context.getString(R.string.tickets_session_tab_title)))
                                addAll(tickets)
                            }
                        }
                    }
                    .map(SearchResultMapper::toTicketReservationSearchResult)
                    .toLiveData()
            }

            is SearchConfig.PartnersSearchConfig -> {
                _searchPartnersFromComponentUseCase.execute(
                    SearchPartnersParams(
                        config.componentId,
                        searchQuery
                    )
                )
                    .map(SearchResultMapper::toPartnersSearchResult)
                    .toLiveData()
            }

            else -> {
                // Configs that use paging land here, and searchWithPagination serves them instead.
                null
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. It stores the filters and then
     * re-posts the current query unchanged, which rebuilds both pipelines so the check-in search
     * reads the new filters. If no query has been set yet, only the filters are stored.
     */
    fun setSearchFilters(searchFilters: List<String>) {
        _searchFilters.value = searchFilters
        _searchQuery.value?.let(_searchQuery::setValue)
    }

    /**
     * Each paged branch wraps its use case and request body in an EventsSourceFactory with the
     * shared disposables and error callback, then builds a PagedList with the shared config.
     * Unknown configs return null.
     */
    private fun searchWithPagination(searchQuery: String): LiveData<PagedList<SearchResult>>? {
        return when (val config = _searchConfig) {
            is SearchConfig.DashboardSearchConfig, is SearchConfig.EventsNearYouSearchConfig -> {
                // Dashboard and events-near-you both send only the query, with no second value.
                // The see-all branch below differs only by passing the config's typeId.
                val sourceFactory = EventsSourceFactory(
                    _searchForEventsUseCase,
                    SearchForEventsDomainBody(searchQuery, null),
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(sourceFactory, _pagedListConfig)
                    .build()
            }

            is SearchConfig.FriendsSearchConfig -> {
                val sourceFactory = EventsSourceFactory(
                    _searchFriendsUseCase,
                    SearchFriendsParams(
                        searchQuery,
                        null,
                        null
                    ),
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(sourceFactory, _pagedListConfig)
                    .build()
            }

            is SearchConfig.AttendeesSearchConfig -> {
                // An event source sends its component id and no session id. A session source sends
                // its session id and no component id. The other fields are left null or empty in
                // both cases.
                val params = when (val source = config.source) {
                    is AttendeesSource.Event -> {
                        SearchAttendeesDomainBody(
                            source.eventId,
                            source.componentId,
                            null,
                            searchQuery,
                            null,
                            null,
                            emptyList<Int>()
                        )
                    }

                    is AttendeesSource.Session -> {
                        SearchAttendeesDomainBody(
                            source.eventId,
                            null,
                            source.sessionId,
                            searchQuery,
                            null,
                            null,
                            emptyList<Int>()
                        )
                    }
                }
                val sourceFactory = EventsSourceFactory(
                    _searchAttendeesUseCase,
                    params,
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(sourceFactory, _pagedListConfig)
                    .build()
            }

            is SearchConfig.UserCheckInSearchConfig -> {
                // Throws if no current event is stored, so the check-in search is only usable once
                // an event has been chosen.
                val currentEventId = _storageRepository.currentEventId!!
                // The filters last set through setSearchFilters are used here, or an empty list if
                // none were set.
                val filters = _searchFilters.value ?: emptyList()

                when (val source = config.source) {
                    is CheckInUserSourceDomainModel.AgendaSession -> {
                        // Session check-in searches also send the agenda component id and the
                        // session id.
                        val sourceFactory = EventsSourceFactory(
                            _searchAgendaCheckInUsersUseCase,
                            SearchWithPagingDomainBody(currentEventId, searchQuery, source.agendaComponentId, source.id, filters),
                            _compositeDisposable,
                            ::doOnError
                        )
                        LivePagedListBuilder(sourceFactory, _pagedListConfig)
                            .build()
                    }

                    else -> {
                        // Any other source is searched at event level with just the event id, the
                        // query and the filters.
                        val sourceFactory = EventsSourceFactory(
                            _searchEventCheckInUsersUseCase,
                            SearchWithoutPagingDomainBody(currentEventId, searchQuery, filters),
                            _compositeDisposable,
                            ::doOnError
                        )
                        LivePagedListBuilder(sourceFactory, _pagedListConfig)
                            .build()
                    }
                }
            }

            is SearchConfig.SeeAllEventsSearchConfig -> {
                val sourceFactory = EventsSourceFactory(
                    _searchForEventsUseCase,
                    SearchForEventsDomainBody(searchQuery, config.typeId),
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(sourceFactory, _pagedListConfig)
                    .build()
            }

            is SearchConfig.ComponentAttendeesSearchConfig -> {
                // Sends the event id, the component id, the query, the fixed value 40 and the
                // stored current user id.
                val sourceFactory = EventsSourceFactory(
                    _searchComponentAttendeesUseCase,
                    SearchComponentAttendeesDomainBody(
                        config.eventId,
                        config.componentId,
                        searchQuery,
                        40,
                        _storageRepository.currentUserId
                    ),
                    _compositeDisposable,
                    ::doOnError
                )
                LivePagedListBuilder(sourceFactory, _pagedListConfig)
                    .build()
            }

            else -> null
        }
    }

    //region Agenda

    private fun AgendaSession.isValidSessionSearchResult(searchQuery: String): Boolean {
        // A session matches if its title or description contains the query, ignoring case. When
        // the session has a tag, the tag's value is also checked. For example, "work" matches a
        // session tagged "Workshop" even if its title and description lack the word.
        return if (tag != null) {
            title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) ||
                    description.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) ||
                    tag!!.value.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))
        } else {
            title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) ||
                    description.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))
        }
    }

    //endregion

}
