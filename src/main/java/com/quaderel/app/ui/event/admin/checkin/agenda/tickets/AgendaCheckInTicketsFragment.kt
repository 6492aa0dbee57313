/*
 * Shows a paginated, swipe-refreshable list of agenda tickets where each row can be checked in,
 * checked out or have a badge printed, and opens a scanner screen or a search screen. User actions
 * go to AgendaCheckInTicketsViewModel, and the fragment reacts to its LiveData: ticket lists go to
 * the adapter, pagination metadata updates the cursor and flags, and state and network events
 * become snackbars or dialogs. CheckInPaginator asks for more pages through the PaginatedView
 * methods, and the shared loading flag keeps requests from overlapping. Search results come back
 * through onActivityResult and reach the same view model actions.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda.tickets

import app.checkin.CheckInAgendaTicketsAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.event.factories.AgendaCheckInTicketsFragmentArgs
import app.event.factories.AgendaTicketReservationPrinterNotFound
import app.event.factories.CheckInDone
import app.event.factories.CheckInIdle
import app.event.factories.CheckInLoading
import app.event.factories.CheckInTicketsFailed
import app.event.factories.CheckInTicketsUnknownError
import com.google.android.material.button.MaterialButton
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.extension.navigateToSearch
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import pagination.ListPaginationConfig
import app.viewmodel.ViewModelFactory
import app.util.injectFragment
import androidx.core.content.ContextCompat
import javax.inject.Inject
import permissionrequest.PermissionRequests
import pagination.LayoutManagerWrapper
import livedata.observe
import ui.loading.LoadingToggle
import ui.loading.ProgressOverlay
import loading.LoadingObserver
import pagination.PaginatedView
import paging.CheckInPaginator
import extensions.hide
import extensions.show

/**
 * Implements PaginatedView so that CheckInPaginator can ask for pages and read the loading and
 * hasMorePages flags kept below.
 */
class AgendaCheckInTicketsFragment : Fragment(), PaginatedView {

    private val navArgs: AgendaCheckInTicketsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onViewCreated from the main view model and must not be read before then.
     */
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * Because this is lazy, the observers below are registered once per fragment instance, on the
     * first access of _viewModel, which normally happens in onViewCreated when setup is called.
     */
    private val _viewModel: AgendaCheckInTicketsViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory)
            .get(AgendaCheckInTicketsViewModel::class.java).apply {
                stateLiveData.observe(this@AgendaCheckInTicketsFragment) {
                    when (it) {
                        is CheckInTicketsFailed -> {
                            showFragmentSnackbar(
                                getString(R.string.admin_check_in_success_message),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is CheckInTicketsUnknownError -> {
                            showFragmentSnackbar(
                                getString(R.string.admin_check_out_success_message),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is CheckInDone -> {
                            // Ends the pull-to-refresh spinner started by a swipe or by the
                            // request-code 24424 result.
                            requireView().findViewById<SwipeRefreshLayout>(R.id.aci_tickets_swipe_container)
                                .isRefreshing = false
                            showFragmentSnackbar(
                                getString(R.string.connection_refreshed_successfully),
                                R.color.snackbar_green_background_color
                            )
                        }
                        is CheckInLoading -> {
                            // Clearing loading lets the paginator request again after this state.
                            loading = false
                            requireView().findViewById<SwipeRefreshLayout>(R.id.aci_tickets_swipe_container)
                                .isRefreshing = false
                        }
                        is CheckInIdle -> showFragmentSnackbar(
                            getString(R.string.printer_not_found),
                            R.color.snackbar_red_background_color
                        )
                        is AgendaTicketReservationPrinterNotFound -> showFragmentSnackbar(
                            getString(R.string.printer_checked_in_with_printer_error),
                            R.color.snackbar_red_background_color
                        )
                    }
                }
                networkLiveData.observe(this@AgendaCheckInTicketsFragment) {
                    // Error and info states both open a modal dialog with the message, and any
                    // other network state goes to the generic fragment error handler.
                    when (it) {
                        is ErrorNetworkState -> showErrorDialog(it.message)
                        is InfoNetworkState -> showErrorDialog(it.message)
                        else -> showFragmentError(it)
                    }
                }
                // Null metadata is ignored, so the cursor and flags keep their previous values.
                paginationMetaLiveData.observe(this@AgendaCheckInTicketsFragment) {
                    if (it != null) {
                        // hasMorePages holds the metadata's hasLoadedAllItems value as it is, and
                        // hasLoadedAllItems() returns it to the paginator.
                        hasMorePages = it.hasLoadedAllItems
                        paginationCursor = it.currentPage
                        // Clearing the flag here ends the guard set in loadNextPage, so the next
                        // scroll can fetch the following page.
                        loading = false
                    }
                }
                agendaTicketsLiveData.observe(this@AgendaCheckInTicketsFragment) {
                    showTickets(it)
                }
            }
        vm
    }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; activity!! throws if this is first read while detached, and the first read is in
     * onViewCreated.
     */
    private val _mainViewModel: MainViewModel by lazy {
        val vm = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java).apply {
                connectionLiveData.observe(this@AgendaCheckInTicketsFragment) { connection ->
                    connection?.let {
                        // A true connection value collapses the bottom sheet, false shows the
                        // persistent offline snackbar, and a null value does nothing.
                        if (it) collapseFragmentBottomSheet() else showFragmentPermanentOfflineSnackbar()
                    }
                }
            }
        vm
    }

    /**
     * Set to true before every page request and set back to false by the pagination metadata
     * observer or the CheckInLoading state.
     */
    var loading: Boolean = false

    var hasMorePages: Boolean = true

    /**
     * Null means the first page, and every refresh resets it to null before loading again.
     */
    var paginationCursor: Int? = null

    private lateinit var _recyclerAdapter: CheckInAgendaTicketsAdapter

    private var paginator: CheckInPaginator? = null

    /**
     * Called by the paginator while scrolling and by onViewCreated when there is no cached list;
     * if a request is already running, the call is ignored.
     */
    override fun loadNextPage() {
        if (!loading) {
            loading = true
            // False marks this as a normal next-page load, while refreshes pass a null cursor and
            // true.
            _viewModel.loadPage(paginationCursor, false)
        }
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasMorePages
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this request code, whatever the result code, restarts the list from the
        // first page and shows the refresh spinner.
        if (requestCode == 24424) {
            loading = true
            paginationCursor = null
            requireView().findViewById<SwipeRefreshLayout>(R.id.aci_tickets_swipe_container)
                .isRefreshing = true
            _viewModel.loadPage(null, true)
        }
        if (requestCode == 441 && resultCode == Activity.RESULT_OK) {
            // data!! throws if an OK result arrives without an intent.
            val intent = data!!
            val bundle: CheckInAgendaTicketDomainModel? =
                intent.getSerializableExtra("SEARCH_RESULT_USER_CHECK_IN") as? CheckInAgendaTicketDomainModel

            // The check-in extra takes priority: a ticket that is already checked in is checked
            // out, any other ticket is checked in, and the print-badge extra is read only when no
            // check-in extra is present.
            if (bundle != null) {
                if (bundle.checkedIn)
                    _viewModel.checkOutUser(bundle)
                else
                    _viewModel.checkInUser(bundle)
            } else {
                val printBundle: CheckInAgendaTicketDomainModel? =
                    intent.getSerializableExtra("SEARCH_RESULT_USER_PRINT_BADGE") as? CheckInAgendaTicketDomainModel

                if (printBundle != null) {
                    _viewModel.printBadgeForUser(printBundle)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelFactory is set before any lazy view model is
        // built.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
        inflater.inflate(
            R.layout.fragment_agenda_check_in_tickets,
            container,
            false
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the result to PermissionRequests, which handles the Bluetooth request made at the
        // end of onViewCreated.
        PermissionRequests.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first access of _viewModel builds it and registers all its observers before setup
        // runs.
        with(_viewModel) {
            setup(navArgs.source)
        }

        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)

        LoadingObserver(
            this,
            ProgressOverlay(this),
            _viewModel.loadingScreenLiveData
        )

        // Throws if the main view model has no event colors yet.
        _eventColors = _mainViewModel.eventColors!!

        // Color.parseColor throws IllegalArgumentException if either color string is not a valid
        // color.
        val activeColor = Color.parseColor(_eventColors.mainColor)
        val inactiveColor = Color.parseColor(_eventColors.mainTextColor)

        requireView().findViewById<MaterialButton>(R.id.aci_tickets_scanner_button).apply {
            backgroundTintList = ColorStateList.valueOf(activeColor)
            setTextColor(inactiveColor)
            iconTint = ColorStateList.valueOf(inactiveColor)
        }

        val dividerDecoration =
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            ).apply {
                val divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.item_space_divider_1dp
                )
                setDrawable(divider!!)
            }

        // Toggling a row's check control with checked set to true checks the ticket in, and false
        // checks it out; the second callback prints a badge.
        _recyclerAdapter =
            CheckInAgendaTicketsAdapter({ model, checked ->
                if (checked) _viewModel.checkInUser(model) else _viewModel.checkOutUser(model)
            }, { model ->
                _viewModel.printBadgeForUser(model)
            }, false)

        // Fills the adapter from a list cached in the view model, for example when the view is
        // recreated while the fragment stays alive.
        _viewModel.agendaTicketsLiveData.value?.let {
            showTickets(it)
        }

        requireView().findViewById<RecyclerView>(R.id.aci_tickets_recycler_view).apply {
            addItemDecoration(dividerDecoration)
            adapter = _recyclerAdapter
        }

        requireView().findViewById<MaterialButton>(R.id.aci_tickets_scanner_button).run {
            setOnClickListener {
                findNavController().navigate(
                    R.id.action_agendaCheckInTicketsFragment_to_agendaCheckInScannerFragment,
                    bundleOf("extra_check_in_source" to navArgs.source)
                )
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.aci_tickets_swipe_container).apply {
            setOnRefreshListener {
                // Reset the same way as the 24424 result, so the refreshed list starts again from
                // the first page.
                loading = true
                paginationCursor = null
                _viewModel.run {
                    loadPage(null, true)
                }
            }
        }

        requireView().findViewById<EmptyStatePlaceholder>(R.id.aci_tickets_empty_placeholder).run {
            setOnClickListener {
                navigateToSearch(
                    SearchConfig.UserCheckInSearchConfig(navArgs.source),
                    false
                )
            }
        }

        // Loads the first page only when nothing is cached; otherwise the cached list is shown
        // again.
        _viewModel.agendaTicketsLiveData.value.let { list ->
            if (list == null || list.isEmpty()) {
                loadNextPage()
            } else {
                showTickets(list)
            }
        }

        // Unbinds any paginator left from an earlier view of this fragment before a new one is
        // attached to the new RecyclerView.
        paginator?.unbind()

        val ticketsRecyclerView = requireView().findViewById<RecyclerView>(R.id.aci_tickets_recycler_view)
        val paginationConfig = ListPaginationConfig(0)
        // The paginator can only be attached to a list that has both an adapter and a layout manager
        if (ticketsRecyclerView.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }
        // No layout manager is set in this code, so the inflated layout must supply one or this
        // check throws.
        if (ticketsRecyclerView.layoutManager == null) {
            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        }

        // Page loading shown by paginationIndicatorLiveData is passed to the paginator through
        // LoadingToggle.
        paginator =
            CheckInPaginator(
                ticketsRecyclerView,
                this,
                5,
                true,
                paginationConfig,
                LayoutManagerWrapper(ticketsRecyclerView.layoutManager)
            ).also { paginator ->
                LoadingObserver(
                    this,
                    LoadingToggle(paginator),
                    _viewModel.paginationIndicatorLiveData
                )
            }
        // On Android 12 (API S) and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime
        // permissions, so they are requested here if either is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionRequests.hasPermissions(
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

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The search listener is set up again here, as in onActivityCreated and onViewCreated.
        setupSearchListener(SearchConfig.UserCheckInSearchConfig(navArgs.source), false)
    }

    private fun showTickets(tickets: List<CheckInAgendaTicketDomainModel>?) {
        // The list is always submitted, even when it is null or empty.
        _recyclerAdapter.submitList(tickets)

        // The placeholder is hidden only when the list has items and paginationCursor is already
        // set; otherwise the placeholder is shown and the list is hidden.
        if (tickets != null && tickets.isNotEmpty() && paginationCursor != null)
            requireView().findViewById<EmptyStatePlaceholder>(R.id.aci_tickets_empty_placeholder).hide()
                .also { requireView().findViewById<RecyclerView>(R.id.aci_tickets_recycler_view).show() }
        else
            requireView().findViewById<EmptyStatePlaceholder>(R.id.aci_tickets_empty_placeholder).show()
                .also { requireView().findViewById<RecyclerView>(R.id.aci_tickets_recycler_view).hide() }
    }

    private fun showErrorDialog(message: String) {
        // The only button has an empty handler, so pressing it just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> }
            .show()
    }


    companion object {
        /** A field the shared dialog listener reads (DialogClickListener dismisses this screen's dialog). */
        @JvmField
        val stable = 0
    }
}
