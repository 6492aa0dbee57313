/*
 * Shows one dashboard list in full, read from the serialized SeeAllEventsConfig in the arguments.
 * Its title heads the screen and its type chooses the search config. The fragment-scoped view
 * model's paged events for that config feed a SeeAllEventsAdapter. Tapping a row or picking an
 * event from the search goes through the activity-scoped MainViewModel, the same one the dashboard
 * uses, so an event opens the same way from either screen. Injection in onAttach must happen
 * before either view model is first read in onViewCreated.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.StartJoinActivity
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.dashboard.DashboardFragment
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R
import eventlist.SeeAllEventsAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_see_all_events.*
import livedata.observe

/**
 * The whole of one dashboard list (its config is the "config" argument), as a paged vertical list;
 * an event opens its join screen as on the dashboard. The search looks in the list's events.
 */
class SeeAllEventsFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach; both lazy view models below read it on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val seeAllEventsViewModel: SeeAllEventsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SeeAllEventsViewModel::class.java)
    }

    /**
     * Scoped to the activity, so it is shared with the dashboard and outlives this fragment.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Deserialized from the arguments on every read; requireArguments throws when the fragment was
     * opened without them.
     */
    private val config: SeeAllEventsConfig
        get() = requireArguments().getSerializable(DashboardFragment.SEE_ALL_CONFIG) as SeeAllEventsConfig

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_see_all_events, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here so the getter does not deserialize again for each use below.
        val config = config
        see_all_events_title_text_view.text = config.title
        // My events and events near you have fixed search configs; any other list type searches by
        // its listId, which may be null.
        setupSearchListener(
            when (config.viewType) {
                EventListType.MY_EVENTS -> SearchConfig.MyEventsSearchConfig
                EventListType.EVENTS_NEAR_YOU -> SearchConfig.EventsNearYouSearchConfig
                else -> SearchConfig.SeeAllEventsSearchConfig(config.listId)
            },
            false
        )
        // The adapter passes untyped values, which are cast to the types openEvent takes.
        val adapter = SeeAllEventsAdapter { event: Any?, itemView: Any?, transitionName: Any? ->
            openEvent(event as EventDomainModel, itemView as View, transitionName as String)
        }
        see_all_events_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        see_all_events_recycler_view.adapter = adapter
        observe(seeAllEventsViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Observed with the view's lifecycle, so the old observer is removed with the view and a
        // re-created view subscribes anew.
        observe(seeAllEventsViewModel.events(config), viewLifecycleOwner) { adapter.submitList(it) }
    }

    /** An event picked in the search opens as on the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result is handled whatever its requestCode; the safe cast ignores a missing extra
        // or one that is not an event.
        if (resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(SearchActivity.SEARCH_RESULT_EVENT) as? EventDomainModel)?.let(mainViewModel::prepareEvent)
        }
    }

    private fun openEvent(event: EventDomainModel, view: View, transitionName: String) {
        // The tapped row and its transitionName make the shared-element transition into the join
        // screen.
        val extras = ActivityNavigatorExtras(ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, transitionName))
        mainViewModel.onPrepareEventSuccess(StartJoinActivity(event, extras, transitionName))
    }
}
