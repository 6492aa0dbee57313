/*
 * Shows a paginated, refreshable list of people for either a whole event or a single session,
 * chosen from the navigation arguments, and opens a profile when a row is tapped.
 * AttendeesViewModel does the loading. The fragment observes its LiveData, feeds lists to
 * AttendeesAdapter, and passes itself to CheckInPaginator as the PaginatedView. The fields
 * loading, reloadRequested and searchQuery carry the paging state between the state callback, the
 * list callback and the page and refresh requests. A loaded state that arrives before the first
 * list is held in pendingState and applied once submitAttendees runs. The toolbar's filter and
 * edit controls in the activity's MeetingAppBar are wired here and shown or hidden from the view
 * model's filter data.
 */
package com.quaderel.app.ui.event.attendees

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import pagination.ListPaginationConfig
import app.ui.onboarding.FragmentDestinationListener
import app.util.injectFragment
import pagination.LayoutManagerWrapper
import ui.loading.LoadingToggle
import ui.loading.ProgressOverlay
import app.navigation2.ActionGlobalFilterGroupsDialogFragment
import navigation.ComponentIntents
import loading.LoadingObserver
import pagination.PaginatedView
import paging.CheckInPaginator
import attendees.AttendeesAdapter
import androidx.core.content.ContextCompat
import tracking.ViewTagTracker
import livedata.observe
import analytics.AnalyticsExtensions.logViewTag
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Fields such as adapter, the paging flags and the lazy view models outlive the view, so
 * onViewCreated must cope with running again on the same instance.
 */
class AttendeesFragment : Fragment(), PaginatedView {

    /**
     * Caches views by id for the current view hierarchy; cleared in onDestroyView so a recreated
     * view never gets views from the old one.
     */
    private val viewCache: MutableMap<Int, View?> =
        mutableMapOf()

    private val args by navArgs<AttendeesFragmentArgs>()

    /**
     * Session when sessionId is not -1, else Event, where a sessionTypeId of -1 becomes null. E.g.
     * sessionId 7 gives Session(eventId, componentId, 7); sessionId -1 with sessionTypeId -1 gives
     * Event(eventId, componentId, null). First built in onAttach.
     */
    private val attendeesSource by lazy {
        if (args.sessionId != -1) {
            AttendeesSource.Session(args.eventId, args.componentId, args.sessionId)
        } else {
            AttendeesSource.Event(args.eventId, args.componentId, args.sessionTypeId.takeIf { it != -1 })
        }
    }

    /**
     * Created once in onViewCreated and kept across view recreation, so the submitted list
     * survives.
     */
    private var adapter: AttendeesAdapter? = null
    private lateinit var paginator: CheckInPaginator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * A loaded state held back while the list is still empty and no cursor is set; submitAttendees
     * replays it after the first list goes in.
     */
    private var pendingState: AttendeesUIModel.AttendeesLoaded? = null

    /**
     * True from a page or refresh request until a state or error result clears it; loadNextPage
     * and reloadAttendees read it to avoid overlapping requests, and isLoading reports it.
     */
    private var loading = false
    /**
     * Set from the state's noMoreAttendees and returned by hasLoadedAllItems. Starts true, so
     * submitAttendees chains no next page until the first loaded state sets it; both error states
     * set it false.
     */
    private var reloadRequested = true
    /**
     * Lets showFilterPopup open at most one dialog per reset; reset in onViewCreated and on each
     * filter tap.
     */
    private val filterPopupShowing = AtomicBoolean(false)
    /**
     * Holds the nextAttendeeId of the last applied state and is sent back as the cursor with each
     * load; null before any state arrives.
     */
    private var searchQuery: String? = null

    private fun onAttendeeClickListener(person: IPerson) =
        navigateFromFragment(ComponentIntents.openProfile(person.id))

    @Suppress("UsePropertyAccessSyntax")
    private val attendeesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AttendeesViewModel::class.java).apply {
            observe(stateLiveData, this@AttendeesFragment, ::updateAttendeesFragmentState)
            observe(networkLiveData, this@AttendeesFragment, ::updateNetworkState)
            observe(pagedAttendeesLiveData, this@AttendeesFragment, ::submitAttendees)
            observe(filterLiveData, this@AttendeesFragment, ::showFilterPopup)
            observe(filtersStateLiveData, this@AttendeesFragment, ::onFiltersIndicatorStateUpdate)
            observe(filterListLiveData, this@AttendeesFragment, ::onFiltersUpdate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_attendees, container, false)

    /**
     * Activity-scoped, so filter categories published by other screens of the same activity reach
     * this fragment through onApplyFilters.
     */
    private val multipleFilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MultipleFilterViewModel::class.java)
            .apply { observe(filterCategoriesLiveData, this@AttendeesFragment, ::onApplyFilters) }
    }

    /**
     * Activity-scoped; supplies connection changes and the eventColors used by showFilterPopup.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java).apply {
                observe(connectionLiveData, this@AttendeesFragment, ::onConnectionStatusChange)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.title?.let { setMainToolbarTitle(it) }
        // Full-screen overlay driven by loadingScreenLiveData, separate from the paging indicator
        // wired below; also the first access of attendeesViewModel.
        LoadingObserver(this, ProgressOverlay(this), attendeesViewModel.loadingScreenLiveData)
        setupSearchListener(SearchConfig.AttendeesSearchConfig(attendeesSource), false)
        if (adapter == null) {
            adapter = AttendeesAdapter(
                onAttendeeClickListener = this::onAttendeeClickListener,
                isPartner = true,
                null,
            )
        }
        // Pushes the list the view model already holds, so a recreated view shows it without
        // waiting for a new emission.
        attendeesViewModel.pagedAttendeesLiveData.value?.let { submitAttendees(it) }
        with(findCachedView<RecyclerView>(R.id.attendees_recycler_view)) {
            val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!)
            addItemDecoration(decoration)
            // Inside with, the left side is RecyclerView.adapter; the paginator check below relies
            // on this assignment.
            adapter = this@AttendeesFragment.adapter
        }
        findCachedView<SwipeRefreshLayout>(R.id.attendees_swipe_container)
            .setOnRefreshListener { reloadAttendees() }

        findCachedView<EmptyStatePlaceholder>(R.id.empty_attendees_container).setOnClickListener {
            reloadAttendees()
        }

        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            // Clearing the flag first lets the next value observed on filterLiveData open the
            // dialog.
            filterPopupShowing.set(false)
            attendeesViewModel.getFilters()
        }

        requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnEditClickListener {
            // Single-top launch keeps a second edit screen from stacking when it is already on
            // top.
            navigateFromFragment(
                ComponentIntents.editAttendees(args.eventId, attendeesSource.componentId),
                navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        }

        // After view recreation the old paginator still refers to the destroyed RecyclerView, so
        // it is unbound before a new one is made.
        if (::paginator.isInitialized)
            paginator.unbind()
        val attendeesRecyclerView = findCachedView<RecyclerView>(R.id.attendees_recycler_view)
        check(attendeesRecyclerView.adapter != null) { "Adapter needs to be set!" }
        // No layout manager is set in this code, so it must come from the inflated layout or check
        // throws IllegalStateException.
        check(attendeesRecyclerView.layoutManager != null) { "LayoutManager needs to be set on the RecyclerView" }
        paginator = CheckInPaginator(
            attendeesRecyclerView,
            this,
            ATTENDEES_PAGE_SIZE,
            true,
            ListPaginationConfig(),
            LayoutManagerWrapper(attendeesRecyclerView.layoutManager!!)
        )
        LoadingObserver(
            this,
            LoadingToggle(paginator),
            attendeesViewModel.paginationIndicatorLiveData
        )

        // We don't want to reload searched attendees
        if (!reloadRequested || (reloadRequested && searchQuery == null)) {
            // The condition reduces to !reloadRequested || searchQuery == null. On first creation
            // reloadRequested is true and searchQuery is null, so the first page is requested with
            // a null cursor.
            attendeesViewModel.setAttendeesSource(attendeesSource)
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.loadAttendeesForEvent(
                    args.eventId,
                    args.componentId,
                    searchQuery,
                    false
                )
                is AttendeesSource.Session -> attendeesViewModel.loadAttendeesForSession(
                    args.eventId,
                    args.sessionId,
                    searchQuery,
                    false
                )
            }
        }
        // Touch the lazy view models so that their observers get registered
        multipleFilterViewModel
        mainViewModel
        // Lets the next filter list open the dialog again after the view is recreated.
        filterPopupShowing.set(false)
    }

    private fun showFilterPopup(filtersOpened: AttendeesUIModel.FilterListState?) {
        // The flag is set even when filtersOpened is null. Until onViewCreated or a filter tap
        // clears it, at most one dialog navigation happens.
        if (!filterPopupShowing.getAndSet(true) && filtersOpened != null) {
            navigateFromFragment(
                ActionGlobalFilterGroupsDialogFragment(
                    filterCategories = filtersOpened.items.toTypedArray(),
                    eventColors = mainViewModel.eventColors!!,
                    componentId = args.componentId
                )
            )
        }
    }

    /**
     * Null is ignored; online collapses the bottom sheet, offline shows the permanent offline
     * snackbar.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        if (isConnected != null) {
            if (isConnected) {
                collapseFragmentBottomSheet()
            } else {
                showFragmentPermanentOfflineSnackbar()
            }
        }
    }

    private fun onApplyFilters(
        filterCategories: List<FilterCategory>?
    ) {
        // Null means nothing to apply; any list, even an empty one, goes to filterAttendees.
        filterCategories?.let { attendeesViewModel.filterAttendees(it) }
    }

    /**
     * Both error states clear loading and reloadRequested and hide the shimmer so paging can ask
     * again; only RefreshError also stops the swipe spinner.
     */
    private fun updateAttendeesFragmentState(attendeesState: AttendeesUIModel) {
        when (attendeesState) {
            is AttendeesUIModel.AttendeesLoaded ->
                handleFilterState(attendeesState)
            is AttendeesUIModel.RefreshSuccess -> {
                handleFilterState(attendeesState.attendeesLoaded)
                findCachedView<SwipeRefreshLayout>(R.id.attendees_swipe_container).isRefreshing = false
                val refreshedStringId = resources.getString(R.string.connection_refreshed_successfully)
                showFragmentSnackbar(refreshedStringId, R.color.snackbar_green_background_color)
            }
            is AttendeesUIModel.RefreshError -> {
                findCachedView<SwipeRefreshLayout>(R.id.attendees_swipe_container).isRefreshing = false
                loading = false
                reloadRequested = false
                // paginator is lateinit and only assigned in onViewCreated, hence the guard.
                if (::paginator.isInitialized)
                    paginator.setShimmerVisible(false)
            }
            AttendeesUIModel.LoadError -> {
                loading = false
                reloadRequested = false
                if (::paginator.isInitialized)
                    paginator.setShimmerVisible(false)
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) =
        showFragmentError(networkState)

    /**
     * A null state or null flag changes nothing; only an explicit true or false touches the
     * indicator.
     */
    private fun onFiltersIndicatorStateUpdate(showFiltersIndicator: AttendeesUIModel.FilterIndicatorState?) {
        if (showFiltersIndicator?.areFiltersApplied == true) {
            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)
                .showFilterIndicator()
        } else if (showFiltersIndicator?.areFiltersApplied == false) {
            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)
                .hideFilterIndicator()
        }
    }

    /**
     * For an event, the filter container and edit button show only when at least one category
     * exists; for a session both stay hidden. An empty list for an event hides them the same way.
     */
    private fun onFiltersUpdate(filters: List<FilterCategory>?) {
        if (attendeesSource is AttendeesSource.Event) {
            if (filters.isNullOrEmpty()) {
                requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).hideFilterContainer()

                requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).hideEditButton()
            } else {
                show(
                    requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)
                        .getCachedView(R.id.appbar_filter_container)
                )

                show(
                    requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar)
                        .getCachedView(R.id.appbar_edit_button)
                )
            }
        } else {
            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).hideFilterContainer()

            requireActivity().findViewById<MeetingAppBar>(R.id.main_toolbar).hideEditButton()
        }
    }

    /**
     * With no cursor and no load running, the first page is reloaded with swipeToRefresh true;
     * otherwise the refresh call is used. Either way loading becomes true until a state or error
     * clears it.
     */
    private fun reloadAttendees() {
        if (searchQuery == null && !loading)
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.loadAttendeesForEvent(
                    eventId = args.eventId,
                    pelraVanComponentId = args.componentId,
                    nextAttendeeId = searchQuery,
                    swipeToRefresh = true
                )
                is AttendeesSource.Session -> attendeesViewModel.loadAttendeesForSession(
                    eventId = args.eventId,
                    sessionId = args.sessionId,
                    nextAttendeeId = searchQuery,
                    swipeToRefresh = true
                )
            }
        else {
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.refreshAttendeesForEvent(
                    args.eventId, args.componentId
                )
                is AttendeesSource.Session -> attendeesViewModel.refreshAttendeesForSession(
                    args.eventId, args.sessionId
                )
            }
        }
        loading = true
    }

    /**
     * attendeesSource is a delegated property and cannot be smart-cast, hence the explicit cast.
     * The exit icon is set for every session and for an event only when initialFilterId is not
     * null.
     */
    private fun updateToolbar() {
        when (attendeesSource) {
            is AttendeesSource.Event -> (attendeesSource as AttendeesSource.Event).initialFilterId
            is AttendeesSource.Session -> true
            else -> null
        }?.let {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setLeftExitIcon()
        }
    }

    private fun submitAttendees(attendees: List<IPerson>?) {
        // This runs before submitList, so itemCount is still the old size. If a list of 5 arrives
        // while 5 are shown and more remain, the list did not grow, so the next page is requested
        // at once.
        if (attendees?.size == adapter?.itemCount && !reloadRequested)
            loadNextPage()
        adapter?.submitList(attendees)

        // A null or empty list shows the placeholder, which reloads on tap, instead of the
        // recycler.
        if (attendees.isNullOrEmpty()) {
            show(findCachedView<EmptyStatePlaceholder>(R.id.empty_attendees_container))
            hide(findCachedView<RecyclerView>(R.id.attendees_recycler_view))
        } else {
            hide(findCachedView<EmptyStatePlaceholder>(R.id.empty_attendees_container))
            show(findCachedView<RecyclerView>(R.id.attendees_recycler_view))
        }

        // Replays a deferred state; its non-null pendingState makes it pass handleFilterState's
        // check this time.
        pendingState?.let { handleFilterState(it) }
    }

    override fun loadNextPage() {
        if (!loading) {
            // Set before the request, so calls made while a page is in flight are ignored.
            loading = true
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.loadAttendeesForEvent(
                    args.eventId,
                    args.componentId,
                    searchQuery,
                    false
                )
                is AttendeesSource.Session -> attendeesViewModel.loadAttendeesForSession(
                    args.eventId,
                    args.sessionId,
                    searchQuery,
                    false
                )
            }
        }
    }

    @Suppress("UnsafeCallOnNullableType")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The person is read from the SEARCH_RESULT_FRIEND extra, and their profile is opened.
        if (requestCode == REQUEST_CODE_SEARCH_ATTENDEE_DETAILS && resultCode == Activity.RESULT_OK)
            (data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson).let {
                navigateFromFragment(ComponentIntents.openProfile(it.id))
            }
    }

    override fun isLoading(): Boolean =
        loading

    override fun hasLoadedAllItems(): Boolean =
        reloadRequested

    /**
     * The state is applied when a cursor exists, when the adapter has items or is still null (null
     * != 0), or when it is a pendingState replay. Applying it clears pendingState, copies
     * noMoreAttendees and nextAttendeeId, and ends loading.
     */
    private fun handleFilterState(filterState: AttendeesUIModel.AttendeesLoaded) {
        // Without a search query, keep the state until the first attendees have been submitted
        if (searchQuery != null || (adapter?.itemCount != 0 || pendingState != null)) {
            pendingState = null
            reloadRequested = filterState.noMoreAttendees
            searchQuery = filterState.nextAttendeeId
            loading = false
            // With a cursor set, the empty placeholder swaps tap-to-reload for the filter text.
            searchQuery?.let {
                findCachedView<EmptyStatePlaceholder>(R.id.empty_attendees_container)
                    .hideTapToReload()
                findCachedView<EmptyStatePlaceholder>(R.id.empty_attendees_container)
                    .setText(getString(R.string.filter_placeholder_text))
            }
        } else {
            pendingState = filterState
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before any lazy view model needs viewModelFactory. The tag is
        // EventAttendeesViewTag for an event source and AgendaSessionAttendeesViewTag otherwise,
        // with the session id only when it is not -1.
        injectFragment(this)
        ViewTagTracker(if(attendeesSource is AttendeesSource.Event) ViewTag.EventAttendeesViewTag else ViewTag.AgendaSessionAttendeesViewTag, args.componentId, args.sessionId.takeIf { it != -1 }?.toString()).attachTo(this)
        logViewTag(if(attendeesSource is AttendeesSource.Event) ViewTag.EventAttendeesViewTag else ViewTag.AgendaSessionAttendeesViewTag, args.componentId, args.sessionId.takeIf { it != -1 }?.toString())
        super.onAttach(context)
    }

    override fun onPause() {
        // Paired with onResume, so the listener is registered only while resumed and never twice.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
        findNavController().addOnDestinationChangedListener(destinationListener)
        attendeesViewModel.updateFilterIndicatorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * getOrPut treats a stored null as absent, so a lookup that found nothing, for example before
     * the view exists, is retried rather than cached. The cast is unchecked, so a wrong T fails
     * only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T = viewCache.getOrPut(id) {
        view?.findViewById(id)
    } as T
    /**
     * Initialised at construction despite its position, so it exists before onResume adds it.
     */
    private val destinationListener = FragmentDestinationListener(this)

    companion object {
        const val REQUEST_CODE_SEARCH_ATTENDEE_DETAILS = 438
        private const val ATTENDEES_PAGE_SIZE = 5
    }
}
