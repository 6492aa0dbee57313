package com.quaderel.app.ui.global.dashboard

import android.Manifest
import android.app.Activity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import app.eventlist.EventList
import app.eventlist.PaginatedEventList
import app.navigation.StartJoinActivity
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R
import deeplink.deepLinkSegments
import dashboard.DashboardClickListener
import dashboard.DashboardFragmentArgs
import dashboard.DashboardViewState
import dashboard.EventsNearYouLoaded
import dashboard.LoadingFinished
import dashboard.MyEventsLoaded
import dashboard.PaginatedEventListLoaded
import eventlist.DashboardHost
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*
import livedata.observe

/**
 * The start screen: the featured events, the user's events, the events near the user and the
 * server's other event lists, each a horizontal list with "see all"; the search opens the event
 * search (an event picked there opens its join screen). A user who is not signed in is offered a magic-link
 * sign-in once.
 */
class DashboardFragment : Fragment(), DashboardHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val dashboardViewModel: DashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
    }

    /** Activity-scoped: it opens the chosen event and leaves events. */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchListener(SearchConfig.DashboardSearchConfig, false)
        setMainToolbarTitle("")
        observe(dashboardViewModel.statusLiveData, viewLifecycleOwner, ::onStateChanged)
        observe(dashboardViewModel.networkLiveData, viewLifecycleOwner) { it?.let(::showFragmentError) }
        dashboardViewModel.initialize()
        dashboardViewModel.loadMyEvents()
        loadEventsNearYou()
        if (dashboardViewModel.shouldOfferMagicLink()) offerMagicLink()
        // An event's link whose event is not the current one opens that event's join screen.
        if (savedInstanceState == null) DashboardFragmentArgs.fromBundle(arguments ?: Bundle()).deepLink
            ?.let { deepLinkSegments(it).firstOrNull()?.toIntOrNull() }
            ?.takeIf { it != mainViewModel.currentEvent }?.let(mainViewModel::prepareEvent)
    }

    private fun onStateChanged(state: DashboardViewState?) {
        when (state) {
            is PaginatedEventListLoaded -> showEventLists(state.paginatedEventLists.filterIsInstance<PaginatedEventList>())
            is MyEventsLoaded -> showMyEvents(state.myEvents.filterIsInstance<EventDomainModel>())
            is EventsNearYouLoaded -> dashboard_events_near_you_list.apply {
                setupEventsNearYou(state.eventsNearYou, this@DashboardFragment)
                show()
            }
            is LoadingFinished -> dashboard_loading_progress_bar.hide()
            else -> {
            }
        }
    }

    /** The first list is the featured events; each other one gets a list of its own. */
    private fun showEventLists(lists: List<PaginatedEventList>) {
        dashboard_event_lists_container.removeAllViews()
        lists.forEachIndexed { index, list ->
            if (index == 0) {
                dashboard_featured_events_list.setHorizontalEventListCallback(this)
                dashboard_featured_events_list.setupFeaturedEvents(list, this)
                dashboard_featured_events_list.show()
            } else {
                dashboard_event_lists_container.addView(EventHorizontalListLayout(requireContext()).apply {
                    setHorizontalEventListCallback(this@DashboardFragment)
                    setupPaginatedEvents(list, this@DashboardFragment)
                })
            }
        }
    }

    private fun showMyEvents(events: List<EventDomainModel>) {
        if (events.isEmpty()) {
            dashboard_my_events_list.hide()
            return
        }
        dashboard_my_events_list.setHorizontalEventListCallback(this)
        dashboard_my_events_list.setupMyEvents(EventList(getString(R.string.dashboard_my_events), MY_EVENTS_LIST_ID, events))
        dashboard_my_events_list.show()
    }

    /**
     * With the location permission granted, the last known location gives the events near the
     * user; with location turned off, the user is offered the location settings.
     */
    @SuppressLint("MissingPermission")
    private fun loadEventsNearYou() {
        val context = requireContext()
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)
        if (providers.isEmpty()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.dashboard_location_off_title)
                .setMessage(R.string.dashboard_location_off_message)
                .setPositiveButton(R.string.dashboard_location_settings, DashboardClickListener(this, 1))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
            return
        }
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            dashboardViewModel.loadEventsNearYou(Pair(it.longitude, it.latitude))
        }
    }

    private fun offerMagicLink() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dashboard_magic_link_title)
            .setMessage(R.string.dashboard_magic_link_message)
            .setPositiveButton(R.string.dashboard_magic_link_sign_in) { dialog, which ->
                // The activity gets the sign-in's result and hands it here: the user's events show at once.
                (requireActivity() as MainActivity)._onAuthorized = { if (it) dashboardViewModel.loadMyEvents() }
                DashboardClickListener(this, 0).onClick(dialog, which)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    /** The event's join screen opens, its row as the shared element. */
    override fun openEvent(event: EventDomainModel, view: View, transitionName: String) {
        val activity = requireActivity()
        val extras = ActivityNavigatorExtras(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName))
        mainViewModel.onPrepareEventSuccess(StartJoinActivity(event, extras, transitionName))
    }

    /** An event picked in the search opens as on the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(SearchActivity.SEARCH_RESULT_EVENT) as? EventDomainModel)?.let(mainViewModel::prepareEvent)
        }
    }

    override fun showAllEvents(config: SeeAllEventsConfig) {
        NavHostFragment.findNavController(this).navigate(R.id.seeAllEventsFragment, bundleOf(SEE_ALL_CONFIG to config))
    }

    override fun leaveEvent(event: EventDomainModel) {
        mainViewModel.leaveEvent(event.id)
    }

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0

        /** The my-events list is the user's, not one of the server's lists. */
        const val MY_EVENTS_LIST_ID = -1

        /** The see-all screen's argument. */
        const val SEE_ALL_CONFIG = "config"
    }
}
