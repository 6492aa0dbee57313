/*
 * Shows the user's agenda session ticket reservations as a list, or an empty placeholder when
 * there are none. Data comes from an activity-scoped TicketsViewModel through LiveData observers
 * registered in onViewCreated, and every list update goes through onAgendaSessionTicketsUpdate.
 * Tapping a ticket, or getting a ticket back from the search screen, builds a ticket intent from
 * the current user and the MainViewModel event colors. Injection in onAttach must happen before
 * either lazy view model is read, because both need viewModelFactory. View lookups are cached by
 * id, and the cache is cleared in onDestroyView.
 */
package com.quaderel.app.ui.event.tickets.session

import extensions.hide
import extensions.show
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.ui.event.tickets.TicketsViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.instytutwolnosci.R
import app.util.injectFragment
import androidx.core.content.ContextCompat
import app.agenda.tickets.AgendaSessionTicketVerticalAdapter
import org.joda.time.DateTime
import navigation.ComponentIntents
import app.viewmodel.ViewModelFactory
import livedata.observe
import base.BaseFragment
import java.util.concurrent.atomic.AtomicBoolean

class SessionTicketsFragment : BaseFragment() {
    
    /**
     * Set by injectFragment in onAttach; reading a view model before that throws, because this
     * field is lateinit.
     */
    lateinit var viewModelFactory: ViewModelFactory
    
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Returns null, and caches nothing, when there is no view yet or the id is absent from it.
     */
    private fun getCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }
    override fun clearViewCache() = viewCache.clear()
    override fun onResetState() {}
    
    override fun openTicketSearch() {
        setupSearchListener(SearchConfig.TicketReservationSearchConfig, false)
    }
    
    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments;
     * activity!! throws if this is first read while detached.
     */
    val ticketsViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(TicketsViewModel::class.java)
    }

    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    
    /**
     * Starts true and is never reset to true, so the automatic scroll happens at most once per
     * fragment instance, even when the view is recreated.
     */
    private val initialScrollPending = AtomicBoolean(true)
    /**
     * Assigned in onViewCreated; onAgendaSessionTicketsUpdate must not run before that.
     */
    lateinit var _ticketsAdapter: AgendaSessionTicketVerticalAdapter
    
    /**
     * A null list and an empty list both hide the recycler view and show the placeholder.
     */
    private fun onAgendaSessionTicketsUpdate(tickets: List<AgendaSessionTicketReservationDomainModel>?) {
        _ticketsAdapter.submitList(tickets)
        if (tickets.isNullOrEmpty()) {
            (getCachedView(R.id.tickets_session_recycler_view) as RecyclerView).hide()
            (getCachedView(R.id.tickets_session_empty_placeholder) as EmptyStatePlaceholder).show()
        } else {
            (getCachedView(R.id.tickets_session_empty_placeholder) as EmptyStatePlaceholder).hide()
            (getCachedView(R.id.tickets_session_recycler_view) as RecyclerView).show()
            // On the first non-empty list, scroll to the first session that has not ended yet
            if (initialScrollPending.getAndSet(false)) {
                // Example: sessions ending at 10:00, 12:00 and 14:00, with the time now 11:00,
                // match first at 12:00, so the list scrolls to position 1. A session without
                // display data or an end time counts as -1 and is never chosen. If no session
                // matches, no scroll happens, but the flag is already spent.
                val currentTime = DateTime().millis
                tickets.firstOrNull {
                    (it.agendaSessionDisplayData?.endTimestamp ?: -1L) > currentTime
                }?.let {
                    val position = tickets.indexOf(it)
                    (getCachedView(R.id.tickets_session_recycler_view) as RecyclerView).scrollToPosition(position)
                }
            }
        }
    }
    
    private fun onAgendaSessionTicketClick(agendaSessionTicketModel: AgendaSessionTicketReservationDomainModel) {
        // Without a loaded user the tap does nothing.
        val currentUser = ticketsViewModel.currentUserLiveData.value?.data ?: return
        val intent = ComponentIntents.ticketIntent(
            currentUser,
            mainViewModel.eventColors,
            ticketReservationAgendaSession = agendaSessionTicketModel
        )
        navigateFromFragment(intent)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 440 that carry data are handled. Event reservations open
        // the ticket screen directly, session reservations reuse the click path, and any other
        // extra type is ignored.
        if (requestCode == 440 && resultCode == Activity.RESULT_OK && data != null) {
            when (val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")) {
                is EventTicketReservationDomainModel -> {
                    val currentUser = ticketsViewModel.currentUserLiveData.value?.data ?: return
                    val intent = ComponentIntents.ticketIntent(
                        currentUser,
                        mainViewModel.eventColors,
                        ticketReservationEvent = result,
                    )
                    navigateFromFragment(intent)
                }
                is AgendaSessionTicketReservationDomainModel -> onAgendaSessionTicketClick(result)
            }
        }
    }
    
    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the factory is ready before anything else can touch it.
        injectFragment(this)
        super.onAttach(context)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tickets_session, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The adapter reports items under a wider type, so the click is cast here; an item of any
        // other type would throw ClassCastException.
        _ticketsAdapter = AgendaSessionTicketVerticalAdapter(mainViewModel.eventColors) { onAgendaSessionTicketClick(it as AgendaSessionTicketReservationDomainModel) }
        
        // Draws the list already held by the shared view model at once, before the observers below
        // are registered.
        ticketsViewModel.agendaSessionTicketsLiveData.value?.let { onAgendaSessionTicketsUpdate(it) }
        
        (getCachedView(R.id.tickets_session_recycler_view) as RecyclerView).apply {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!
            dividerItemDecoration.setDrawable(dividerDrawable)
            addItemDecoration(dividerItemDecoration)
            // Turns off item change animations when the list is resubmitted.
            itemAnimator = null
            adapter = _ticketsAdapter
        }
        
        (getCachedView(R.id.tickets_session_swipe_container) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh reloads the tickets; the spinner is then driven by
            // loadingIndicatorLiveData.
            ticketsViewModel.loadUserTickets()
        }
        
        (getCachedView(R.id.tickets_session_empty_placeholder) as EmptyStatePlaceholder).setOnClickListener {
            // Tapping the empty placeholder opens ticket search.
            openTicketSearch()
        }
        
        observe(ticketsViewModel.networkLiveData, viewLifecycleOwner) { error ->
            showFragmentError(error)
        }
        
        observe(ticketsViewModel.agendaSessionTicketsLiveData, viewLifecycleOwner) { tickets ->
            onAgendaSessionTicketsUpdate(tickets)
        }
        
        observe(ticketsViewModel.loadingIndicatorLiveData, viewLifecycleOwner) { loading ->
            (getCachedView(R.id.tickets_session_swipe_container) as SwipeRefreshLayout).isRefreshing = loading == true
        }
        
        observe(ticketsViewModel.connectionLiveData, viewLifecycleOwner) { connection ->
            when (connection) {
                true -> {
                    collapseFragmentBottomSheet()
                    // On reconnect, tickets load only if they haven't loaded yet. Going offline
                    // shows the offline snackbar, and a null value does nothing.
                    if (!ticketsViewModel.isLoaded) {
                        ticketsViewModel.loadUserTickets()
                    }
                }
                false -> showFragmentPermanentOfflineSnackbar()
                else -> {}
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so they are dropped; getCachedView
        // finds them again in the next view.
        clearViewCache()
    }
    
}
