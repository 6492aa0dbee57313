/*
 * Drives the general schedule screen from GeneralScheduleViewModel and three activity-scoped view
 * models (main, filters, pusher). onCreate starts observing the agenda components for the
 * argument's component id. onViewCreated builds the list, grid, grid-indicator and hours adapters,
 * wires the tab listeners back to the view model, and then routes each LiveData through small
 * reference objects. Tabs are rebuilt with replaceTabs, which flags the tab layout so that
 * TabSelection ignores the selections its own rebuild causes. The toolbar buttons and search are
 * bound again in each onResume.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agenda.items.HoursAdapter
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.agenda.model.AgendaGridColumn
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import l8.AgendaGridColumnsAdapter
import l8.AgendaGridIndicatorAdapter
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import app.ui.callbacks.ToSessionDescriptionDirection
import schedule.GeneralScheduleUIModel
import schedule.ListViewType
import ui.loading.ProgressOverlay
import agendagrid.Indicator
import agendasession.AgendaSessionDomainModel as AgendaSession

/**
 * The general schedule (an agenda component of the event): the event's agenda components as tabs,
 * the days of the selected one, and that day's sessions as a list with an hours picker or as a grid
 * of places and hours; the toolbar's filter, view-type and search buttons; top and bottom banners.
 * A session (tapped, or found with the search) opens its description; the my-schedule button opens
 * my schedule.
 */
class GeneralScheduleFragment : BaseFragment() {

    /**
     * This must be set by injectFragment in onAttach before any of the lazy view models below is
     * first read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * navArgs builds this through GeneralScheduleFragmentArgs.fromBundle from the fragment's
     * arguments on first access.
     */
    private val args: GeneralScheduleFragmentArgs by navArgs()

    /**
     * Scoped to this fragment; the three below are scoped to the activity, so they outlive this
     * fragment.
     */
    val _viewModel: GeneralScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[GeneralScheduleViewModel::class.java]
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    private val multipleFilterViewModel: MultipleFilterViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MultipleFilterViewModel::class.java]
    }

    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[PusherViewModel::class.java]
    }

    /**
     * Set in onViewCreated before any adapter is built; these and the lateinit adapters below are
     * usable only after onViewCreated has passed its colors check.
     */
    lateinit var _eventColors: EventColorsDomainModel
    lateinit var _agendaGridColumnsAdapter: AgendaGridColumnsAdapter
    private lateinit var sessionsAdapter: SessionsRecyclerAdapter
    private lateinit var gridIndicatorAdapter: AgendaGridIndicatorAdapter
    private lateinit var hoursAdapter: HoursAdapter

    /** True between onResume and onPause: toolbar updates only then. */
    var isFragmentActive = false

    /**
     * Each cached view belongs to one view hierarchy, and clearViewCache empties the map so a
     * recreated view is looked up anew.
     */
    private val viewCache = HashMap<Int, View>()

    /** The view of the id in this screen's layout, looked up once per view. */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory exists when onCreate reads
        // the view model.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 427 is the general schedule search's request code.
        if (requestCode == 427 && resultCode == Activity.RESULT_OK && data != null) {
            // The search screen returns the chosen session in the SEARCH_RESULT_SESSION extra, and
            // it opens just like a tapped session.
            openSession(data.getSerializableExtra("SEARCH_RESULT_SESSION") as AgendaSession)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it happens once per fragment instance
        // and not again each time the view is recreated.
        _viewModel.observeAgendaComponents(args.componentId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_general_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = mainViewModel.eventColors
        // Every adapter needs the event's colors, so without them the screen leaves at once by
        // navigating up.
        if (colors == null) {
            findNavController().navigateUp()
            return
        }
        _eventColors = colors
        // The list uses UTC when the event has no time zone.
        val timezone = mainViewModel.eventTimezone ?: "UTC"

        // In the list, the selection change passes the opposite of the session's current
        // isSelected, while the grid adapter below hands over the new state itself.
        sessionsAdapter = SessionsRecyclerAdapter(
            eventColors = _eventColors,
            eventTimezone = timezone,
            onSessionClickListener = ::openSession,
            selectionMode = true,
            onSelectionChangeListener = { session -> _viewModel.handleSessionSelection(session, !session.isSelected) },
            onAdditionalClickListener = { session, _ -> openSession(session) },
        )
        (findCachedViewById(R.id.general_schedule_sessions_recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sessionsAdapter
        }
        _agendaGridColumnsAdapter = AgendaGridColumnsAdapter(_eventColors, ::openSession) { session, isSelected ->
            _viewModel.handleSessionSelection(session, isSelected)
        }
        (findCachedViewById(R.id.general_schedule_grid_recycler_view) as RecyclerView).apply {
            // The grid's place columns scroll horizontally, while the indicator list next to them
            // uses the default vertical layout.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = _agendaGridColumnsAdapter
        }
        gridIndicatorAdapter = AgendaGridIndicatorAdapter(_eventColors)
        (findCachedViewById(R.id.general_schedule_grid_indicators_recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gridIndicatorAdapter
        }
        // A picked hour scrolls the session list to its section through scrollToHour.
        hoursAdapter = HoursAdapter(::scrollToHour)
        (findCachedViewById(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout).apply {
            _hoursAdapter = hoursAdapter
            findHoursRecyclerView().layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            findHoursRecyclerView().adapter = hoursAdapter
        }
        (findCachedViewById(R.id.general_schedule_days_tab_layout) as TabLayout).addOnTabSelectedListener(
            TabSelection { _viewModel.selectDay(it) }
        )
        // My schedule opens for the same component id as this screen.
        findCachedViewById(R.id.general_schedule_my_schedule_button)!!.setOnClickListener {
            navigateFromFragment(ComponentDirections(R.id.action_global_myScheduleFragment, Bundle().apply { putInt("component_id", args.componentId) }))
        }
        (findCachedViewById(R.id.general_schedule_components_tab_layout) as TabLayout).addOnTabSelectedListener(
            TabSelection { index -> _viewModel.agendaComponentsLiveData.value?.getOrNull(index)?.let { _viewModel.loadAgendaComponent(it) } }
        )

        // Each LiveData is routed through observeWith to a reference object built on this
        // fragment, and all of these observers follow viewLifecycleOwner, so they end with the
        // view.
        with(_viewModel) {
            observeWith(agendaComponentsLiveData, AgendaComponentsReference(this@GeneralScheduleFragment))
            observeWith(selectedComponentLiveData, SelectedComponentReference(this@GeneralScheduleFragment))
            observeWith(daysLiveData, DaysReference(this@GeneralScheduleFragment))
            observeWith(sessionsLiveData, SessionsReference(this@GeneralScheduleFragment))
            observeWith(hoursLiveData, HoursUpdateReference(this@GeneralScheduleFragment))
            observeWith(gridSessionsLiveData, GridSessionsReference(this@GeneralScheduleFragment))
            observeWith(gridIndicatorsLiveData, GridIndicatorsUpdateReference(this@GeneralScheduleFragment))
            observeWith(topBannerLiveData, TopBannerReference(this@GeneralScheduleFragment))
            observeWith(bottomBannerLiveData, BottomBannerReference(this@GeneralScheduleFragment))
            observeWith(filterPopupLiveData, FilterPopupReference(this@GeneralScheduleFragment))
            observeWith(filtersStateLiveData, FiltersIndicatorStateReference(this@GeneralScheduleFragment))
            observeWith(stateLiveData, FragmentStateUpdateReference(this@GeneralScheduleFragment))
            observeWith(networkLiveData, NetworkStateReference(this@GeneralScheduleFragment))
            // A ListViewType shows the list and the hours picker, and any other type shows the
            // grid.
            observe(viewTypeLiveData, viewLifecycleOwner) { showViewType(it.viewType is ListViewType) }
            LoadingObserver(this@GeneralScheduleFragment, ProgressOverlay(this@GeneralScheduleFragment), loadingScreenLiveData)
        }
        // Filter categories chosen in the shared filter view model are applied to this schedule's
        // sessions.
        observe(multipleFilterViewModel.filterCategoriesLiveData, viewLifecycleOwner) { _viewModel.filterSessions(it) }
        observeWith(pusherViewModel.componentUpdateLiveData, PusherUpdateComponentReference(this))
    }

    /** Observes [liveData] with one of this screen's function references. */
    private fun <T> observeWith(liveData: LiveData<T>, reference: (T) -> Any?) {
        observe(liveData, viewLifecycleOwner) { reference(it) }
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        // The toolbar belongs to the activity, so its filter and view-type listeners are set again
        // on each resume to point at this screen.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnFilterClickListener { _viewModel.getFilters() }
            setOnViewTypeClickListener { _viewModel.toggleViewType() }
        }
        setupSearchListener(SearchConfig.GeneralScheduleSearchConfig, false)
    }

    override fun onPause() {
        isFragmentActive = false
        super.onPause()
    }

    private fun openSession(session: AgendaSession) {
        // Without a selected component there is no event id, and the tap is ignored.
        val eventId = _viewModel.currentlySelectedComponent?.eventId ?: return
        navigateFromFragment(ToSessionDescriptionDirection(eventId, session.componentId, session.id, null))
    }

    private fun scrollToHour(indicator: Indicator) {
        // Looks for the first section item whose text starts with the indicator's time string.
        // With no match the index is -1 and nothing scrolls.
        val index = sessionsAdapter.itemList.indexOfFirst { it is SessionsListItem.SectionItem && it.section.startsWith(indicator.time) }
        // Offset 0 puts that section at the top of the list.
        if (index >= 0) {
            ((findCachedViewById(R.id.general_schedule_sessions_recycler_view) as RecyclerView).layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(index, 0)
        }
    }

    private fun showViewType(isList: Boolean) {
        val list = findCachedViewById(R.id.general_schedule_sessions_recycler_view)!!
        val grid = findCachedViewById(R.id.general_schedule_grid_container)!!
        if (isList) {
            list.show()
            grid.hide()
            // The hours picker appears only when there are hours to pick.
            if (hoursAdapter.itemCount > 0) findCachedViewById(R.id.general_schedule_hours_picker_layout)!!.show()
        } else {
            list.hide()
            grid.show()
            findCachedViewById(R.id.general_schedule_hours_picker_layout)!!.hide()
        }
    }

    fun onAgendaComponentsUpdate(components: List<ComponentDomainModel>) {
        val tabs = findCachedViewById(R.id.general_schedule_components_tab_layout) as TabLayout
        // The selected tab is the one whose id equals the view model's current component id. When
        // none matches, the index is -1 and no tab is selected.
        replaceTabs(tabs, components.map { it.title }, components.indexOfFirst { it.id == _viewModel.currentlySelectedComponentId })
        // A single component needs no tabs.
        if (components.size > 1) tabs.show() else tabs.hide()
    }

    fun onSelectedComponentUpdate(component: ComponentDomainModel) {
        setMainToolbarTitle(component.title)
        val tabs = findCachedViewById(R.id.general_schedule_components_tab_layout) as TabLayout
        val index = _viewModel.agendaComponentsLiveData.value.orEmpty().indexOfFirst { it.id == component.id }
        // Selecting here reaches TabSelection unless a rebuild is in progress, and the position
        // check skips a tab that is already selected.
        if (index >= 0 && tabs.selectedTabPosition != index) tabs.getTabAt(index)?.select()
    }

    fun onDaysUpdate(days: List<String>) {
        val tabs = findCachedViewById(R.id.general_schedule_days_tab_layout) as TabLayout
        // After a rebuild the stored day index is selected again, or day 0 when none is stored.
        replaceTabs(tabs, days, _viewModel.selectedDayLiveData.value ?: 0)
        // An empty day list shows the empty text instead.
        findCachedViewById(R.id.general_schedule_empty_text_view)!!.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
    }

    fun onSessionsUpdate(items: List<*>) {
        // The casts assume the lists hold SessionsListItem, AgendaGridColumn and Indicator
        // elements. Generics are erased, so a wrong element fails only when the adapter reads it.
        @Suppress("UNCHECKED_CAST")
        sessionsAdapter.itemList = items as List<SessionsListItem>
    }

    fun onGridSessionsUpdate(columns: List<*>) {
        @Suppress("UNCHECKED_CAST")
        _agendaGridColumnsAdapter.columns = columns as List<AgendaGridColumn>
    }

    fun onGridIndicatorsUpdate(indicators: List<*>) {
        @Suppress("UNCHECKED_CAST")
        gridIndicatorAdapter.indicators = indicators as List<Indicator>
    }

    fun updateFragmentState(state: GeneralScheduleUIModel) {
        // Authorization goes through MainActivity only when the activity is one, and the two error
        // states show a red snackbar.
        when (state) {
            is GeneralScheduleUIModel.AuthorizationRequired ->
                (activity as? MainActivity)?.authorize(ViewTag.AgendaSessionDescriptionView)
            is GeneralScheduleUIModel.SessionLimitPlacesExceeded ->
                showFragmentSnackbar(getString(R.string.session_ticket_limit_exceeded_error), R.color.snackbar_red_background_color)
            is GeneralScheduleUIModel.InvalidSessionState ->
                showFragmentSnackbar(getString(R.string.session_invalid_state_error), R.color.snackbar_red_background_color)
            else -> Unit
        }
    }

    /** Puts [titles] in the tab layout, [selected] selected, without reporting a new selection. */
    private fun replaceTabs(tabs: TabLayout, titles: List<String>, selected: Int) {
        // Compares the current tab texts with the new titles, so an update with the same titles
        // leaves the tabs and the user's selection untouched.
        val current = (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text?.toString() }
        if (current != titles) {
            // addTab with a selected flag reports onTabSelected, so the tag marks the layout while
            // tabs are removed and added, and TabSelection skips those calls. The tag is reset
            // afterwards so later user taps get through.
            tabs.tag = REPLACING
            tabs.removeAllTabs()
            titles.forEachIndexed { index, title -> tabs.addTab(tabs.newTab().setText(title), index == selected) }
            tabs.tag = null
        }
    }

    /** Reports the position of a tab the user selects. */
    private class TabSelection(private val onSelected: (Int) -> Unit) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // tab.parent is the TabLayout whose tag replaceTabs sets during a rebuild.
            if (tab.parent?.tag != REPLACING) onSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    companion object {
        private const val REPLACING = "replacing"

        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0
    }
}

/**
 * The general schedule's navigation arguments: the agenda component it opens ("agenda_data", as
 * the side menu passes it), its id ("component_id") and the event id of a shared link
 * ("share_code").
 */
data class GeneralScheduleFragmentArgs(
    val agendaData: ComponentDomainModel?,
    val componentId: Int,
    val shareCode: String?,
) : NavArgs {
    /**
     * component_id falls back to agenda_data's id, and to -1 when neither is in the bundle; for
     * example, a bundle with only agenda_data of id 12 gives componentId 12.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GeneralScheduleFragmentArgs(
            bundle.getSerializable("agenda_data") as ComponentDomainModel?,
            bundle.getInt("component_id", (bundle.getSerializable("agenda_data") as ComponentDomainModel?)?.id ?: -1),
            bundle.getString("share_code"),
        )
    }
}
