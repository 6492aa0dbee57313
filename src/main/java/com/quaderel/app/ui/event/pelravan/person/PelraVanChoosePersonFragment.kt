/*
 * Shows a paginated list of event attendees from which the user picks a meeting partner, with
 * search, swipe-to-refresh, filters and a tap-to-reload placeholder. Persons reach the list
 * through pagedPersonsLiveData and submitPersons, while load results and errors arrive as UI
 * states in updateFragmentState. Each load goes through the isRequestInFlight guard in
 * loadInitialAttendees, which CheckInPaginator also calls through the PaginatedView methods.
 * isRequestInFlight, hasMorePages, filterQuery and deferredState are shared by the load, state and
 * pagination paths. The lazy view models register their observers only when first touched, which
 * happens in onViewCreated.
 */
package com.quaderel.app.ui.event.pelravan.person

import tracking.ViewTagTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.PelraVanChoosePersonListState
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.FiltersStateUpdate
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.LoadMoreFinished
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.RefreshFailed
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.RefreshSucceeded
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonUIModel.ShowFilterPopup
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import livedata.observe
import analytics.AnalyticsExtensions.logViewTag
import ui.loading.LoadingToggle
import ui.loading.ProgressOverlay
import app.util.injectFragment
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.fragment_business_matching_choose_person.*
import pagination.LayoutManagerWrapper
import pagination.ListPaginationConfig
import navigation.FragmentNavigation
import loading.LoadingObserver
import pagination.PaginatedView
import paging.CheckInPaginator
import personlist.BusinessMatchingPersonAdapter
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Implements PaginatedView so the paginator can read isLoading and hasLoadedAllItems, and can call
 * loadNextPage when the user scrolls near the end.
 */
class PelraVanChoosePersonFragment : Fragment(),
    PaginatedView {

    val navArgs: PelraVanChoosePersonFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var adapter: BusinessMatchingPersonAdapter? = null

    private var paginator: CheckInPaginator? = null

    /**
     * Stops the filter popup from opening twice. It is set on the first ShowFilterPopup and
     * cleared on any navigation destination change and in onViewCreated.
     */
    private val filterPopupShown = AtomicBoolean(false)

    private var filterQuery: String? = null

    /**
     * Set only in loadInitialAttendees. It is cleared by handleListState, LoadMoreFinished and
     * RefreshFailed, and the paginator sees it through isLoading.
     */
    private var isRequestInFlight: Boolean = false

    /**
     * Starts true so the first scroll may request a page. handleListState copies listState.hasMore
     * into it, and LoadMoreFinished or RefreshFailed set it to false.
     */
    private var hasMorePages = true

    /**
     * Holds an unfiltered list state that arrived while the adapter was still empty,
     * so it can be applied once persons have been submitted
     */
    private var deferredState: PelraVanChoosePersonListState? = null

    /**
     * The first access creates the view model and registers all six observers with this fragment
     * as lifecycle owner. Any read of this property therefore has side effects.
     */
    private val choosePersonViewModel: PelraVanChoosePersonViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(PelraVanChoosePersonViewModel::class.java).apply {
            observe(pagedPersonsLiveData, this@PelraVanChoosePersonFragment, this@PelraVanChoosePersonFragment::submitPersons)
            observe(stateLiveData, this@PelraVanChoosePersonFragment, this@PelraVanChoosePersonFragment::updateFragmentState)
            observe(networkLiveData, this@PelraVanChoosePersonFragment, this@PelraVanChoosePersonFragment::updateNetworkState)
            observe(filterListLiveData, this@PelraVanChoosePersonFragment, this@PelraVanChoosePersonFragment::onFiltersUpdate)
            observe(filterLiveData, this@PelraVanChoosePersonFragment, this@PelraVanChoosePersonFragment::showFilterPopup)
            observe(
                filtersStateLiveData,
                this@PelraVanChoosePersonFragment,
                this@PelraVanChoosePersonFragment::onFiltersIndicatorStateUpdate
            )
        }
    }

    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity.
     * Its connection observer is registered only when it is first touched, which the end of
     * onViewCreated forces.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java).apply {
            observe(connectionLiveData, this@PelraVanChoosePersonFragment, ::onConnectionStatusChange)
        }
    }

    /**
     * Scoped to the activity, so categories chosen on the filter screen come back here through
     * filterCategoriesLiveData and onApplyFilters.
     */
    private val multipleFilterViewModel: MultipleFilterViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MultipleFilterViewModel::class.java).apply {
            observe(filterCategoriesLiveData, this@PelraVanChoosePersonFragment, ::onApplyFilters)
        }
    }

    /**
     * Opens meeting creation for the tapped person. onActivityResult sends a person picked through
     * search to the same destination.
     */
    private val onPersonClickListener = { iPerson: IPerson ->
        navigateFromFragment(
            FragmentNavigation.eventPelraVanMeeting(
                navArgs.params,
                iPerson,
                PelraVanMeetingFragmentType.Create,
                PelraVanMeetingNavigationOrigin.PelraVanChoosePerson
            )
        )
    }

    private val onInfoClickListener = { iPerson: IPerson ->
        navigateFromFragment(
            FragmentNavigation.profileInformation(
                userId = iPerson.id
            )
        )
    }

    /**
     * Registered in onResume and removed in onPause. Any navigation, such as leaving or closing
     * the filter popup, lets the popup be opened again.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            filterPopupShown.set(false)
        }

    /**
     * Lives from onViewCreated to onDestroyView, so the toolbar filter indicator is recomputed
     * after each destination change.
     */
    private val filterIndicatorListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            choosePersonViewModel.updateFilterIndicatorState()
        }

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory, which every lazy view model
        // needs.
        injectFragment(this)
        val viewTag = ViewTag.PelraVanChoosePersonViewTag
        ViewTagTracker(
            viewTag,
            navArgs.params.componentId,
            null
        ).attachTo(this)
        logViewTag(viewTag, navArgs.params.componentId)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_business_matching_choose_person, container, false)

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the listener never outlives the view it
        // updates.
        findNavController().removeOnDestinationChangedListener(filterIndicatorListener)
        super.onDestroyView()
    }

    override fun onPause() {
        findNavController().removeOnDestinationChangedListener(
            destinationChangedListener
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the filter indicator when coming back to this screen, since filters may have
        // changed elsewhere.
        choosePersonViewModel.updateFilterIndicatorState()
        findNavController().addOnDestinationChangedListener(
            destinationChangedListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of choosePersonViewModel in the view's life, so its observers are
        // registered here. The overlay follows loadingScreenLiveData.
        LoadingObserver(
            this,
            ProgressOverlay(this),
            choosePersonViewModel.loadingScreenLiveData
        )

        setupSearchListener(
            SearchConfig.ComponentAttendeesSearchConfig(
                eventId = navArgs.params.eventId,
                componentId = navArgs.params.componentId
            ),
            false
        )

        bm_attendees_swipe_container.setOnRefreshListener {
            reloadAttendees()
        }

        // The toolbar belongs to the activity. Pressing the filter button asks the view model for
        // categories, and the answer comes back through filterLiveData into showFilterPopup.
        getActivity()?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
            setOnFilterClickListener {
                choosePersonViewModel.getFilters()
            }
        }

        bm_attendees_empty_placeholder.setOnClickListener {
            reloadAttendees()
        }

        findNavController().addOnDestinationChangedListener(
            filterIndicatorListener
        )

        adapter = BusinessMatchingPersonAdapter(
            onPersonClickListener,
            true,
            onInfoClickListener
        )
        // When the view is recreated while the view model still holds data, the cached list is
        // resubmitted so the new adapter is not left empty.
        choosePersonViewModel.pagedPersonsLiveData.value?.run {
            adapter?.submitList(this)
        }

        bm_attendees_recycler_view.run {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.item_space_divider_1dp
                        )!!
                    )
                }
            )
            adapter = this@PelraVanChoosePersonFragment.adapter
        }

        // Setup and the first load run only when no list exists yet, so returning to the screen
        // does not reload. The cast throws if the source is not Attendees.
        if (choosePersonViewModel.pagedPersonsLiveData.value == null) {
            choosePersonViewModel.setup(
                navArgs.source as PelraVanPersonSourceDomainModel.Attendees
            )
            loadInitialAttendees()
        }

        // Detaches any paginator bound to a previous view before a new one is built for this
        // RecyclerView.
        paginator?.unbind()
        val recyclerView = bm_attendees_recycler_view
        val loadingItemConfig = ListPaginationConfig(0)
        // These checks require the adapter assignment above to have run before the paginator is
        // created.
        check(recyclerView.adapter != null) { "Adapter needs to be set!" }
        check(recyclerView.layoutManager != null) {
            "LayoutManager needs to be set on the RecyclerView"
        }
        val newPaginator = CheckInPaginator(
            recyclerView,
            this@PelraVanChoosePersonFragment,
            5,
            true,
            loadingItemConfig,
            LayoutManagerWrapper(recyclerView.layoutManager)
        )
        paginator = newPaginator

        // Shows or hides the paginator's loading item according to paginationIndicatorLiveData.
        LoadingObserver(
            this@PelraVanChoosePersonFragment,
            LoadingToggle(newPaginator),
            choosePersonViewModel.paginationIndicatorLiveData
        )

        // touch the lazy view models so their observers get registered
        multipleFilterViewModel
        mainViewModel

        filterPopupShown.set(false)
    }

// region Data observables
    private fun submitPersons(list: List<IPerson>?) {
        val listSize = list?.size
        // A list of the same size as the adapter's current content, while no more pages are
        // expected, starts another guarded load. For example, 20 shown items, a new list of 20 and
        // hasMorePages false call loadInitialAttendees, which proceeds only if no request is in
        // flight.
        if (listSize == adapter?.itemCount && !hasMorePages) loadInitialAttendees()

        adapter?.submitList(list)
        list.let {
            // An empty or null list shows the tap-to-reload placeholder in place of the
            // RecyclerView.
            if (list.isNullOrEmpty()) {
                bm_attendees_empty_placeholder.show()
                bm_attendees_recycler_view.hide()
            } else {
                bm_attendees_empty_placeholder.hide()
                bm_attendees_recycler_view.show()
            }

            // Now that persons were submitted, a state stored earlier by handleListState is
            // applied. Because deferredState is non-null, handleListState does not store it again.
            deferredState?.run {
                handleListState(this)
            }
        }
    }

    private fun updateFragmentState(state: PelraVanChoosePersonUIModel?) {
        state.let {
            when (state) {
                is PelraVanChoosePersonListState -> {
                    handleListState(state)
                }
                is LoadMoreFinished -> {
                    // The last page has arrived. Paging stops, and the in-flight flag is released.
                    isRequestInFlight = false
                    hasMorePages = false
                    paginator?.setHasMoreDataToLoad(false)
                }
                is RefreshFailed -> {
                    // On a failed refresh the spinner stops and paging is disabled until a later
                    // list state sets hasMorePages again.
                    bm_attendees_swipe_container.isRefreshing = false
                    isRequestInFlight = false
                    hasMorePages = false
                    paginator?.setHasMoreDataToLoad(false)
                }
                is RefreshSucceeded -> {
                    bm_attendees_swipe_container.isRefreshing = false
                    // A successful refresh applies its nested list state the same way as a plain
                    // list state, then confirms with a green snackbar.
                    handleListState(state.listState)
                    showFragmentSnackbar(
                        getString(R.string.connection_refreshed_successfully),
                        R.color.snackbar_green_background_color
                    )
                }
                is FiltersStateUpdate, is ShowFilterPopup, null -> Unit
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // A null model returns early, so no error is shown.
        showFragmentError(networkUIModel ?: return)
    }

    private fun onFiltersIndicatorStateUpdate(filterStateUpdate: FiltersStateUpdate?) {
        // A null update or a null isActive leaves the indicator unchanged.
        filterStateUpdate?.isActive?.let { filtersActive ->
            when (filtersActive) {
                true -> {
                    requireActivity().findViewById<MeetingAppBar>(
                        R.id.main_toolbar
                    ).showFilterIndicator()
                }
                false -> {
                    requireActivity().findViewById<MeetingAppBar>(
                        R.id.main_toolbar
                    ).hideFilterIndicator()
                }
            }
        }
    }

    private fun onFiltersUpdate(filterList: List<FilterCategory>?) {
        // A null or empty category list hides the toolbar filter container. Any categories make it
        // visible.
        if (filterList.isNullOrEmpty()) requireActivity().findViewById<MeetingAppBar>(
            R.id.main_toolbar
        ).hideFilterContainer()
        else {
            (requireActivity().findViewById<MeetingAppBar>(
                R.id.main_toolbar
            ).getCachedView(R.id.appbar_filter_container) as FrameLayout).show()
        }
    }

    private fun showFilterPopup(chooseFilters: ShowFilterPopup?) {
        // getAndSet marks the popup as shown even when chooseFilters is null, so a later emission
        // is ignored until a destination change resets the flag.
        if (filterPopupShown.getAndSet(true) != true) {
            chooseFilters?.let {
                // eventColors is force-unwrapped and throws if MainViewModel has none.
                navigateFromFragment(
                    FragmentNavigation.multipleFilterCategories(
                        it.categories.toTypedArray(),
                        mainViewModel.eventColors!!,
                        navArgs.params.componentId
                    )
                )
            }

        }
    }

    private fun onApplyFilters(filterCategories: List<FilterCategory>?) {
        filterCategories?.run {
            // A null list from the shared filter view model is ignored, and any other list filters
            // the attendees.
            choosePersonViewModel.filterAttendees(filterCategories)
        }
    }

    private fun onConnectionStatusChange(connected: Boolean?) {
        connected?.run {
            when (connected) {
                // true collapses the bottom sheet and false shows the persistent offline snackbar,
                // while null does nothing.
                true -> collapseFragmentBottomSheet()
                false -> showFragmentPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * An unfiltered state (query null) that arrives while the adapter has 0 items and nothing is
     * deferred is stored and not applied, and submitPersons replays it later. Filtered states, or
     * states arriving once items exist, are applied at once. They release the in-flight flag and
     * copy hasMore and query into the fields.
     */
    fun handleListState(listState: PelraVanChoosePersonListState) {
        if (listState.query == null && adapter?.itemCount == 0 && deferredState == null) {
            deferredState = listState
            return
        }
        deferredState = null
        isRequestInFlight = false
        hasMorePages = listState.hasMore
        filterQuery = listState.query
        // With a filter active, the placeholder shows the filter text and no longer offers tap to
        // reload.
        if (filterQuery != null) {
            bm_attendees_empty_placeholder.run {
                hideTapToReload()
                setText(getString(R.string.filter_placeholder_text))
            }
        }
    }

    /**
     * Does not set isRequestInFlight. With a filter active or a request in flight it calls
     * refreshAttendees, and otherwise it calls loadAttendees with the null filterQuery and true as
     * the last argument. Sources other than Attendees do nothing.
     */
    private fun reloadAttendees() {
        if (filterQuery != null || isRequestInFlight) {
            when(navArgs.source) {
                is PelraVanPersonSourceDomainModel.Attendees -> choosePersonViewModel.refreshAttendees(
                    navArgs.params.eventId,
                    navArgs.params.componentId
                )
            }

        } else {
            when(navArgs.source) {
                is PelraVanPersonSourceDomainModel.Attendees -> choosePersonViewModel.loadAttendees(
                    navArgs.params.eventId,
                    navArgs.params.componentId,
                    filterQuery,
                    true
                )
            }
        }
    }

    /**
     * The paginator's next-page request goes through the same guarded path as the first load.
     */
    override fun loadNextPage() = loadInitialAttendees()

    fun loadInitialAttendees() {
        //keep the pagination logic under control on simultaneous calls
        if (!isRequestInFlight) {
            // The flag is set before the call and cleared only by a later list state,
            // LoadMoreFinished or RefreshFailed, so repeated scroll triggers start a single
            // request.
            isRequestInFlight = true
            when(navArgs.source) {
                is PelraVanPersonSourceDomainModel.Attendees -> choosePersonViewModel.loadAttendees(
                    navArgs.params.eventId,
                    navArgs.params.componentId,
                    filterQuery,
                    false
                )
            }
        }
    }

    override fun isLoading(): Boolean {
        return isRequestInFlight
    }

    /**
     * Reports all items loaded once hasMorePages turns false.
     */
    override fun hasLoadedAllItems() = !hasMore()

    fun hasMore(): Boolean {
        return hasMorePages
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is handled. data is force-unwrapped, and the
        // extra must hold an IPerson or the cast throws.
        if (requestCode == 443 && resultCode == Activity.RESULT_OK) {
            (data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson).run {
                navigateFromFragment(
                    FragmentNavigation.eventPelraVanMeeting(
                        navArgs.params,
                        this,
                        PelraVanMeetingFragmentType.Create,
                        PelraVanMeetingNavigationOrigin.PelraVanChoosePerson
                    )
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
