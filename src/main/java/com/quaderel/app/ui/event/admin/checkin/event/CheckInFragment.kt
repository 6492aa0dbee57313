/*
 * Shows an event's check-in ticket list with endless scrolling, pull-to-refresh and search
 * results, and lets staff check tickets in or out and print badges. CheckInViewModel supplies
 * tickets, pagination metadata, state events and network messages through LiveData, and the
 * fragment starts observing them the first time it uses the lazy view model. MainViewModel
 * supplies the event colors and connectivity. CheckInPaginator gets the fragment as its loading
 * listener. The fields isPageLoading, hasNextPage and nextPage carry paging state between that
 * listener, the observers and the refresh actions. onAttach must inject viewModelFactory before
 * onViewCreated touches either view model.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import extensions.hide
import extensions.show
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import app.event.factories.DialogClickListener
import pagination.PaginatedView
import paging.CheckInPaginator
import checkin2.CheckInClickListener
import checkin2.CheckInFragmentArgs
import checkin2.CheckInSuccessState
import checkin2.ErrorState
import checkin2.InvalidStateError
import checkin2.LoadedState
import checkin2.TicketCheckedInState
import checkin2.TicketReservationPrinterNotFound
import app.util.injectFragment
import app.checkin2.CheckInTicketAdapter
import androidx.core.content.ContextCompat
import loading.LoadingObserver
import javax.inject.Inject
import permissionrequest.PermissionRequests
import pagination.LayoutManagerWrapper
import app.viewmodel.ViewModelFactory
import livedata.observe
import ui.loading.LoadingToggle
import ui.loading.ProgressOverlay
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.InfoNetworkState
import pagination.ListPaginationConfig
import androidx.appcompat.app.AlertDialog

class CheckInFragment : Fragment(), PaginatedView {

    /**
     * Maps view ids to views found in the current layout; onDestroyView empties it so views from a
     * destroyed layout are not handed out again.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private lateinit var _recyclerAdapter: CheckInTicketAdapter

    private val navArgs: CheckInFragmentArgs by navArgs()

    /**
     * The observers below attach only on the first access, which is the setup call in
     * onViewCreated; because lazy runs once, a recreated view does not register them a second
     * time.
     */
    private val _viewModel: CheckInViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CheckInViewModel::class.java)
            .apply {
                observe(stateLiveData, this@CheckInFragment) { state ->
                    when (state) {
                        is LoadedState -> {
                            // A finished reload stops the pull-to-refresh spinner started by the
                            // swipe listener or by request code 24424.
                            getSwipeView().isRefreshing = false
                            showFragmentSnackbar(
                                getString(R.string.connection_refreshed_successfully),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is ErrorState -> {
                            // Clearing the flag after a failure lets loadNextPage run again, since
                            // it returns early while a load is marked in progress.
                            isPageLoading = false
                            getSwipeView().isRefreshing = false
                        }
                        is TicketCheckedInState -> {
                            showFragmentSnackbar(
                                getString(R.string.admin_check_out_success_message),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is CheckInSuccessState -> {
                            showFragmentSnackbar(
                                getString(R.string.admin_check_in_success_message),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is InvalidStateError -> {
                            // The InvalidStateError branch reuses the printer-not-found text in
                            // red, the same color as the printer error below.
                            showFragmentSnackbar(
                                getString(R.string.printer_not_found),
                                R.color.snackbar_red_background_color
                            )
                        }
                        is TicketReservationPrinterNotFound -> showFragmentSnackbar(
                            getString(R.string.printer_checked_in_with_printer_error),
                            R.color.snackbar_red_background_color
                        )
                    }
                }
                // Error and info network states both open the same modal dialog with their
                // message; any other state goes to showFragmentError.
                observe(networkLiveData, this@CheckInFragment) { state ->
                    when (state) {
                        is ErrorNetworkState -> {
                            showErrorDialog(state.message)
                        }
                        is InfoNetworkState -> {
                            showErrorDialog(state.message)
                        }
                        else -> showFragmentError(state)
                    }
                }
                // A null meta value is ignored. For example, meta with currentPage 2 and
                // hasLoadedAllItems false makes the next loadNextPage call loadPage(2, false), and
                // hasLoadedAllItems() then returns false.
                observe(paginationMetaLiveData, this@CheckInFragment) { state ->
                    state?.let {
                        hasNextPage = state.hasLoadedAllItems
                        nextPage = state.currentPage
                        isPageLoading = false
                    }
                }
                observe(eventTicketsLiveData, this@CheckInFragment) { items ->
                    updateTicketList(items)
                }
            }
    }

    /**
     * Lazy like _viewModel; the read of eventColors in onViewCreated is the first access, and that
     * is what starts the connection observer.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java).apply {
                // A null connection value is skipped; true collapses the bottom sheet, false shows
                // the permanent offline snackbar.
                observe(connectionLiveData, this@CheckInFragment) {
                    it?.let {
                        if (it) collapseFragmentBottomSheet()
                        else showFragmentPermanentOfflineSnackbar()
                    }
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Guards against overlapping page requests; set before each request and cleared by the
     * pagination meta or ErrorState observers.
     */
    private var isPageLoading = false
    /**
     * Holds the hasLoadedAllItems value copied from the latest pagination meta and is returned
     * unchanged by hasLoadedAllItems().
     */
    private var hasNextPage = true
    /**
     * Passed as is to loadPage; it is reset to null on every refresh so the list loads from the
     * start.
     */
    private var nextPage: Int? = null

    private lateinit var _eventColors: EventColorsDomainModel
    private var paginator: CheckInPaginator? = null

    /**
     * These three methods form the PaginatedView side that the fragment hands to CheckInPaginator
     * as its loadingListener.
     */
    override fun loadNextPage() {
        if (isPageLoading) return
        isPageLoading = true
        _viewModel.loadPage(nextPage, false)
    }

    override fun isLoading(): Boolean {
        return isPageLoading
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasNextPage
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any result for this request code forces a full reload with the spinner shown,
            // whatever the resultCode is.
            requestCode == 24424 -> {
                isPageLoading = true
                nextPage = null
                getSwipeView().isRefreshing = true
                _viewModel.loadPage(nextPage, true)
            }
            // Needs non-null intent data. A ticket under the check-in key is toggled against its
            // current checkedIn flag. The print-badge key is read only when that ?.let chain
            // yields null, for example when the check-in extra is missing.
            requestCode == 441 && resultCode == Activity.RESULT_OK ->
                data!!.let { intent ->
                    (intent.getSerializableExtra("SEARCH_RESULT_USER_CHECK_IN") as? CheckInEventTicketDomainModel)
                        ?.let { user ->
                            if (user.checkedIn.not()) {
                                _viewModel.checkInUser(user)
                            } else {
                                _viewModel.checkOutUser(user)
                            }
                        }
                        ?: (intent.getSerializableExtra("SEARCH_RESULT_USER_PRINT_BADGE") as? CheckInEventTicketDomainModel)
                            ?.let {
                                _viewModel.printBadgeForUser(it)
                            }
                }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is ready before any lifecycle step
        // reaches the lazy view models.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results to PermissionRequests, which handles the Bluetooth request made in
        // onViewCreated.
        PermissionRequests.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(_viewModel) {
            setup(navArgs.source)
        }

        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)
        LoadingObserver(
            this,
            ProgressOverlay(this),
            _viewModel.loadingScreenLiveData
        )

        // Throws if MainViewModel has no event colors yet, and Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        _eventColors = _mainViewModel.eventColors!!

        val backgroundColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)

        with(getFilterButton()) {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        }

        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            .apply {
                val dividerDrawable: Drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.item_space_divider_1dp
                )!!
                setDrawable(dividerDrawable)
            }
        // The first callback gets the desired state: true checks the ticket in, false checks it
        // out.
        _recyclerAdapter = CheckInTicketAdapter(
            { ticket, shouldBeCheckedIn ->
                if (shouldBeCheckedIn) {
                    _viewModel.checkInUser(ticket)
                } else {
                    _viewModel.checkOutUser(ticket)
                }
            },
            {
                _viewModel.printBadgeForUser(it)
            },
            false
        )
        // Puts any list the view model already holds into the new adapter at once, so an empty
        // list shows the placeholder before the first load.
        _viewModel.eventTicketsLiveData.value?.let { updateTicketList(it) }

        with(getRecyclerView()) {
            addItemDecoration(dividerItemDecoration)
            // The adapter must be set here, before the paginator is built, or the check below
            // fails.
            adapter = _recyclerAdapter
        }

        getFilterButton().setOnClickListener(CheckInClickListener(this, 0))

        getSwipeView().setOnRefreshListener {
            // Marking a load in progress keeps the paginator from asking for a page while the
            // refresh runs.
            isPageLoading = true
            nextPage = null
            _viewModel.refresh()
        }

        getEmptyPlaceholder().setOnClickListener(CheckInClickListener(this, 1))

        // A retained non-empty list is reused, so recreating the view does not request another
        // page; an empty or absent list starts loading.
        var ticketListSetup = false
        _viewModel.eventTicketsLiveData.value?.let {
            if (it.isNotEmpty()) {
                updateTicketList(it)
                ticketListSetup = true
            }
        }
        if (!ticketListSetup) loadNextPage()

        val config = ListPaginationConfig(0)
        // Drops any paginator left from an earlier view before binding a new one to this
        // RecyclerView.
        paginator?.unbind()
        check(getRecyclerView().adapter != null) { "Adapter needs to be set!" }
        // This code never sets a layout manager, so one must already be on the RecyclerView or
        // check throws IllegalStateException.
        check(getRecyclerView().layoutManager != null) { "LayoutManager needs to be set on the RecyclerView" }
        paginator =
            CheckInPaginator(
                recyclerView = getRecyclerView(),
                loadingListener = this,
                threshold = 5,
                addOnScrollListener = true,
                paginationConfig = config,
                layoutManager = LayoutManagerWrapper(getRecyclerView().layoutManager)
            )

        // The paginator's own loading indicator follows paginationIndicatorLiveData, while the
        // full-screen overlay follows loadingScreenLiveData.
        LoadingObserver(
            this,
            LoadingToggle(paginator!!),
            _viewModel.paginationIndicatorLiveData
        )

        // From API 31 Bluetooth scanning and connecting are runtime permissions, so they are
        // requested only when missing; older versions skip this.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!PermissionRequests.hasPermissions(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                PermissionRequests.requestPermissions(
                    this,
                    "Bluetooth is required for connection with badge printers.",
                    569,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            }
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)
    }

    // Looked-up views are cached until the view is destroyed
    private fun <T : View> findCachedView(id: Int): T? {
        // Only successful lookups are cached, so an id that is missing is looked up again on every
        // call.
        if (viewCache[id] != null) return viewCache[id] as T
        val view = view?.findViewById<T>(id)
        if (view != null) viewCache[id] = view
        return view
    }

    /**
     * These getters throw if the view is absent, so they may only be called between onCreateView
     * and onDestroyView.
     */
    private fun getFilterButton(): MaterialButton = findCachedView(R.id.check_in_scanner_button)!!
    private fun getEmptyPlaceholder(): EmptyStatePlaceholder = findCachedView(R.id.check_in_empty_placeholder)!!
    private fun getSwipeView(): SwipeRefreshLayout = findCachedView(R.id.check_in_swipe_container)!!
    private fun getRecyclerView(): RecyclerView = findCachedView(R.id.check_in_recycler_view)!!

    private fun updateTicketList(items: List<CheckInEventTicketDomainModel>?) {
        // A null list and an empty list are handled the same way: the placeholder is shown and the
        // list is hidden.
        _recyclerAdapter.submitList(items)
        if (items == null || items.isEmpty()) {
            getEmptyPlaceholder().show()
            getRecyclerView().hide()
        } else {
            getEmptyPlaceholder().hide()
            getRecyclerView().show()
        }
    }

    private fun showErrorDialog(message: String) {
        // Uses the appcompat AlertDialog with a single positive button and no negative option.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters, DialogClickListener(1))
            .show()
    }

    /**
     * stable is a constant 0 that JvmField exposes as a static field rather than through a getter.
     */
    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0
    }
}
