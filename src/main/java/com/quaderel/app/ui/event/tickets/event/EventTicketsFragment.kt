/*
 * Shows the user's event ticket reservations in a pull-to-refresh list and swaps it for an
 * empty-state placeholder when there are none. TicketsViewModel and MainViewModel are scoped to
 * the hosting activity. The ticket, network and loading LiveData are observed against the view
 * lifecycle, and pulling to refresh reloads the tickets. Search results arrive in onActivityResult
 * and go by their type to one of two navigate methods. Those methods share an AtomicBoolean lock,
 * so only one ticket screen opens until onSearchCleared clears it.
 */
package com.quaderel.app.ui.event.tickets.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseFragment
import app.ui.clicks.ClickDispatcher
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.tickets.TicketsViewModel
import com.quaderel.app.ui.event.tickets.event.recycler.EventTicketAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.instytutwolnosci.R
import app.ui.onboarding.FragmentDestinationListener
import app.util.injectFragment
import navigation.ComponentIntents
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.ui.tickets.TicketsFragmentListener
import livedata.observe
import androidx.navigation.fragment.NavHostFragment.findNavController
import eventticket.EventTicketUiModel
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

class EventTicketsFragment : BaseFragment(), TicketsFragmentListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Fetched from the activity's store, so other fragments of the same activity get this same
     * instance. activity!! throws if this is first read while the fragment is detached.
     */
    val _ticketsViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(TicketsViewModel::class.java) }
    private val _mainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java) }

    private lateinit var _ticketsAdapter: EventTicketAdapter
    /**
     * Added in onResume and removed in onPause, so it only hears destination changes while this
     * fragment is resumed.
     */
    private val destinationChangedListener = FragmentDestinationListener(this, 3)
    /**
     * Set by the first successful navigation and cleared only in onSearchCleared, so repeated taps
     * or results cannot stack ticket screens.
     */
    private val navigationLock = AtomicBoolean(false)

    // region LifeCycle
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before either lazy view
        // model can be read.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tickets_event, container, false)
    }

    override fun onPause() {
        super.onPause()
        findNavController(this).removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onResume() {
        super.onResume()
        findNavController(this).addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must run before setupObservers. The observers call onEventTicketsUpdate,
        // which touches the lateinit _ticketsAdapter and would throw if the adapter were not yet
        // assigned.
        setupRecycler()
        setupListeners()
        setupObservers()
    }
    // endregion

    private fun getTicketsViewModel(): TicketsViewModel {
        return _ticketsViewModel
    }

    private fun setupObservers() {
        // Binding to viewLifecycleOwner stops delivery when the view is destroyed. It also avoids
        // duplicate observers when the view is rebuilt from the back stack.
        observe(getTicketsViewModel().networkLiveData, viewLifecycleOwner) { updateNetworkState(it) }
        observe(getTicketsViewModel().eventTicketsLiveData, viewLifecycleOwner) { onEventTicketsUpdate(it) }
        observe(getTicketsViewModel().loadingIndicatorLiveData, viewLifecycleOwner) { onLoadingIndicatorUpdate(it) }
    }

    private fun onEventTicketsUpdate(data: List<EventTicketUiModel>?) {
        _ticketsAdapter.submitList(data)

        // A null list and an empty list are treated alike. For example, a refresh returning zero
        // tickets hides the recycler and shows the placeholder.
        if (data.isNullOrEmpty()) {
            hide(
                requireView().findViewById(
                    R.id.tickets_event_recycler_view
                )
            )
            show(
                requireView().findViewById(
                    R.id.tickets_event_empty_placeholder
                )
            )
        } else {
            hide(
                requireView().findViewById(
                    R.id.tickets_event_empty_placeholder
                )
            )
            show(
                requireView().findViewById(
                    R.id.tickets_event_recycler_view
                )
            )
        }
    }

    private fun onLoadingIndicatorUpdate(value: Boolean?) {
        // A null value counts as not loading, so the spinner stops.
        requireView().findViewById<SwipeRefreshLayout>(R.id.tickets_event_swipe_container).isRefreshing =
            value == true
    }

    override fun onTicketsReset() {
        //no op
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request code 440 that carries an Intent is handled; any
            // other result is ignored.
            requestCode == 440 && resultCode == Activity.RESULT_OK && data != null -> {
                val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")
                if (result != null) {
                    // A result of any other type matches neither branch and is dropped without
                    // navigating.
                    when (result) {
                        is EventTicketReservationDomainModel -> navigateToEventTicket(result as EventTicketReservationDomainModel)
                        is AgendaSessionTicketReservationDomainModel -> navigateToAgendaSessionTicket(result as AgendaSessionTicketReservationDomainModel)
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.tickets_event_swipe_container)
            .setOnRefreshListener { getTicketsViewModel().loadUserTickets() }
        requireView().findViewById<EmptyStatePlaceholder>(R.id.tickets_event_empty_placeholder)
            .setOnClickListener(ClickDispatcher(this, 1))
    }

    private fun setupRecycler() {
        _ticketsAdapter = EventTicketAdapter(this)
        // Replays the current list at once, so a recreated view is filled before observers attach;
        // the observer later delivers the same value again.
        getTicketsViewModel().eventTicketsLiveData.value?.let {
            onEventTicketsUpdate(it)
        }

        val divider = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.tickets_event_recycler_view).context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be loaded, failing view setup.
        val dividerDrawable: Drawable = ContextCompat
            .getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
        divider.setDrawable(dividerDrawable)

        requireView().findViewById<RecyclerView>(R.id.tickets_event_recycler_view).let {
            it.addItemDecoration(divider)
            // With no item animator, list updates from submitList are applied without change
            // animations.
            it.itemAnimator = null
            it.adapter = _ticketsAdapter
        }
    }

    fun navigateToEventTicket(eventTicket: EventTicketReservationDomainModel) {
        // Only the first call after the lock is cleared navigates; later calls do nothing until
        // onSearchCleared resets it. Without a current user nothing happens and the lock is left as it was.
        val currentUser = getTicketsViewModel().currentUserLiveData.value?.data
        // The currentUser check comes first, so with no user getAndSet never runs and the lock
        // stays unset.
        if (currentUser != null && !navigationLock.getAndSet(true)) {
            currentUser?.let { user ->
                navigateFromFragment(
                    ComponentIntents.ticketIntent(
                        user,
                        _mainViewModel.eventColors,
                        ticketReservationEvent = eventTicket
                    )
                )
            }
        }
    }

    /**
     * Behaves like navigateToEventTicket but passes the reservation as
     * ticketReservationAgendaSession.
     */
    fun navigateToAgendaSessionTicket(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        val currentUser = getTicketsViewModel().currentUserLiveData.value?.data
        // The lock is tested only inside the user block, so a missing user leaves it untouched
        // here as well.
        currentUser?.let { user ->
            if (!navigationLock.getAndSet(true)) {
                navigateFromFragment(
                    ComponentIntents.ticketIntent(
                        user,
                        _mainViewModel.eventColors,
                        ticketReservationAgendaSession = agendaSessionTicket
                    )
                )
            }
        }
    }

    override fun onSearchCleared() {
        // Re-registers the ticket reservation search before clearing the lock, so the next
        // selected result can navigate again.
        setupSearchListener(SearchConfig.TicketReservationSearchConfig, false)
        navigationLock.set(false)
    }
}
