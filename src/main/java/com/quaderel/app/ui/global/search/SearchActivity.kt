/*
 * Runs a full-screen search screen whose result list, adapter and click handling all depend on the
 * SearchConfig passed in the launching intent. onCreate reads that config and builds the matching
 * adapter, then sends debounced text from the search box to the view model. The view model answers
 * through either a paged or a plain LiveData, and each callback hands the results to the adapter
 * that onCreate built for the same config. A clicked item is written into a RESULT_OK intent under
 * one of the SEARCH_RESULT_* keys, and the screen closes through a reverse circular reveal that
 * ends in finish.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.domain.agenda.SessionsListItem
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import app.viewmodel.ViewModelFactory
import audiovisuallist.JalveTecRecyclerAdapter
import app.galritec.FileAudioVisualItem
import ticketviews.TicketsHost
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkAvailable
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbarWithDefaults
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.FilterItemUtils
import com.quaderel.app.ui.event.exhibitors.recycler.ExhibitorsRecyclerAdapter
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationsRecyclerAdapter
import com.quaderel.app.ui.event.tickets.search.CommonTicketsRecyclerAdapter
import com.quaderel.app.ui.widget.filter.FiltersCategoryView
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.instytutwolnosci.R
import helpers.downloadFile
import livedata.observe
import dagger.android.AndroidInjection
import wd.AudioVisualResult
import wd.ExhibitorResult
import wd.InteractiveMapResult
import wd.PartnerResult
import wd.ResourceResult
import wd.SearchRecyclerTouchListener
import wd.SearchResult
import wd.SessionResult
import wd.TicketReservationResult
import wd.VenueResult
import kotlinx.android.synthetic.main.activity_search.*
import partnerlist.PartnersRecyclerAdapter
import resourcelist.ResourcesRecyclerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import searchlists.EventsRecyclerAdapter
import searchlists.PaginatedEventsRecyclerAdapter
import searchlists.PaginatedPersonRecyclerAdapter
import searchlists.SpeakersRecyclerAdapter
import searchlists.UserAgendaCheckInRecyclerAdapter
import searchlists.UserCheckInRecyclerAdapter
import textchanges.asPostTextChangeObservable
import venuelist.VenuesRecyclerAdapter
import extensions.dp
import extensions.hide
import extensions.show
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

/**
 * Acts as the TicketsHost for the ticket adapter, which receives this activity in its constructor.
 * Every exit path (back, home, close button, outside tap, item click, most network failures) goes
 * through showParentWithLeavingAnimation, so the activity finishes only after the hide animation
 * ends.
 */
class SearchActivity : AppCompatActivity(), TicketsHost {

    /**
     * Supplied by AndroidInjection.inject in onCreate. It must be set before _searchViewModel is
     * first read, because the lazy block passes it to ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read from the intent in onCreate before anything touches _searchViewModel. The lazy view
     * model branches on this value, so reading the view model first would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var _searchConfig: SearchConfig
    /**
     * Only the adapter that fits the current config is ever assigned. The result callbacks pick an
     * adapter by the same config checks, so an adapter is never read unless onCreate has built it.
     */
    lateinit var _paginatedEventsRecyclerAdapter: PaginatedEventsRecyclerAdapter
    lateinit var _eventsRecyclerAdapter: EventsRecyclerAdapter
    lateinit var _paginatedPersonRecyclerAdapter: PaginatedPersonRecyclerAdapter
    lateinit var _speakersRecyclerAdapter: SpeakersRecyclerAdapter
    lateinit var _venuesRecyclerAdapter: VenuesRecyclerAdapter
    lateinit var _resourcesRecyclerAdapter: ResourcesRecyclerAdapter
    lateinit var _userCheckInRecyclerAdapter: UserCheckInRecyclerAdapter
    lateinit var _userAgendaCheckInRecyclerAdapter: UserAgendaCheckInRecyclerAdapter
    lateinit var _exhibitorsRecyclerAdapter: ExhibitorsRecyclerAdapter
    lateinit var _sessionsRecyclerAdapter: SessionsRecyclerAdapter
    lateinit var _jalveTecRecyclerAdapter: JalveTecRecyclerAdapter
    lateinit var _partnersRecyclerAdapter: PartnersRecyclerAdapter
    lateinit var _ticketRecyclerAdapter: CommonTicketsRecyclerAdapter
    lateinit var _interactiveMapLocationsRecyclerAdapter: InteractiveMapLocationsRecyclerAdapter

    /**
     * Built on first access. The when block then registers exactly one of the two result
     * observers, chosen by config, plus the two network observers. Because the block runs once,
     * these observers are registered once for the activity's lifetime.
     */
    val _searchViewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
            .also {
                // Paged configs get onPaginatedSearchResultUpdate and the others get
                // onSearchResultUpdate. This split has to match the paginated and plain adapters
                // created in onCreate, or results would reach the wrong callback.
                when (_searchConfig) {
                    is SearchConfig.DashboardSearchConfig,
                    is SearchConfig.SeeAllEventsSearchConfig,
                    is SearchConfig.EventsNearYouSearchConfig,
                    is SearchConfig.FriendsSearchConfig,
                    is SearchConfig.AttendeesSearchConfig,
                    is SearchConfig.UserCheckInSearchConfig,
                    is SearchConfig.ComponentAttendeesSearchConfig -> {
                        observe(it.paginatedSearchResultLiveData, this, ::onPaginatedSearchResultUpdate)
                    }
                    is SearchConfig.MyEventsSearchConfig,
                    is SearchConfig.ExhibitorSearchConfig,
                    is SearchConfig.GeneralScheduleSearchConfig,
                    is SearchConfig.MyScheduleSearchConfig,
                    is SearchConfig.JalveTecSearchConfig,
                    is SearchConfig.SpeakersSearchConfig,
                    is SearchConfig.VenuesSearchConfig,
                    is SearchConfig.ResourcesSearchConfig,
                    is SearchConfig.InteractiveMapSearchConfig,
                    is SearchConfig.PartnersSearchConfig,
                    is SearchConfig.TicketReservationSearchConfig -> {

                        observe(it.searchResultLiveData, this, ::onSearchResultUpdate)
                    }
                }
                // Both network observers are registered whatever the config is, so every search
                // screen reacts to connectivity and to loading-indicator changes.
                observe(it.networkLiveData, this, ::updateNetworkState)
                observe(it.networkIndicatorLiveData, this, ::updateNetworkIndicatorState)
            }
    }

    /**
     * Maps each filter id to a pair of the field name that goes to the view model and the label
     * shown in the chip. The ids are numeric strings, so they also serve as the sort order of the
     * filter items. For example, "2" is labelled with the owner email string and sends "email".
     */
    private val _eventCheckInFiltersMap: Map<String, Pair<String, String>> by lazy {
        mapOf(
            "0" to Pair(
                "first_name",
                getString(R.string.admin_check_in_search_owner_first_name)
            ),
            "1" to Pair("last_name", getString(R.string.admin_check_in_search_owner_last_name)),
            "2" to Pair("email", getString(R.string.admin_check_in_search_owner_email)),
            "3" to Pair(
                "badge_first_name",
                getString(R.string.admin_check_in_search_ticket_first_name)
            ),
            "4" to Pair(
                "badge_last_name",
                getString(R.string.admin_check_in_search_ticket_last_name)
            ),
            "5" to Pair("badge_company", getString(R.string.admin_check_in_search_ticket_company)),
            "6" to Pair(
                "badge_position",
                getString(R.string.admin_check_in_search_ticket_position)
            )
        )
    }

    /**
     * Shows the keyboard for search_box, or hides it using the box's window token, so search_box
     * must already be attached to a window.
     */
    fun toggleSoftKeyboard(show: Boolean) {
        val softInput =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) softInput.showSoftInput(search_box, 1) else softInput.hideSoftInputFromWindow(
            search_box.windowToken,
            0
        )
    }

    /**
     * The reveal center comes from the launcher-supplied coordinates plus dp(24), and defaults to
     * 0 when an extra is missing. The radius is the larger side of the container, so a 1080x1920
     * container grows from 0 to 1920 px when revealed and shrinks from 1920 to 0 when hidden.
     */
    fun animateRevealTransition(reveal: Boolean, onEnd: () -> Unit) {
        val revealCenterX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0) + dp(24)
        val revealCenterY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0) + dp(24)
        val view = container
        val revealRadius = max(view.width, view.height).toFloat()
        // The only difference between revealing and hiding is the direction of the radius, start 0
        // and end full or the reverse.
        val circularRevealAnim: Animator = if (reveal) {
            ViewAnimationUtils.createCircularReveal(
                view,
                revealCenterX,
                revealCenterY,
                0F,
                revealRadius
            )
        } else {
            ViewAnimationUtils.createCircularReveal(
                view,
                revealCenterX,
                revealCenterY,
                revealRadius,
                0F
            )
        }
        // Both animators last 300 ms and use the same interpolator, so the clip and the fade of
        // search_container stay in step.
        circularRevealAnim.duration = 300
        circularRevealAnim.interpolator = AccelerateInterpolator()
        // Fades search_container from 0 to 1 when revealing and from 1 to 0 when hiding.
        val alphaTransitionAnimator = ObjectAnimator.ofFloat(
            search_container, "alpha",
            *floatArrayOf(if (reveal) 0F else 1F, if (reveal) 1F else 0F)
        )
        alphaTransitionAnimator.interpolator = AccelerateInterpolator()
        alphaTransitionAnimator.duration = 300
        // The listener is on the AnimatorSet and not on a single animator, so onEnd runs once,
        // after both animations have finished.
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            playTogether(circularRevealAnim, alphaTransitionAnimator)
            start()
        }
    }

    /**
     * Hides the keyboard, then plays the reverse reveal. The toolbar and container are hidden
     * before finish so nothing flashes back at full size. overridePendingTransition(0, 0) stops
     * the system exit animation from playing on top of the custom one.
     */
    fun showParentWithLeavingAnimation() {
        hideKeyboard()
        animateRevealTransition(reveal = false) {
            toolbar.visibility = View.INVISIBLE
            container.hide()
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Replaces the default back behaviour, so back finishes the activity only after the hide
     * animation has ended.
     */
    override fun onBackPressed() {
        showParentWithLeavingAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is ready before anything can
        // read the lazy view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        window.enterTransition = null
        // These flags let the layout extend behind the system bars. The insets listener on the
        // next line returns the insets unchanged, so the container applies no inset handling of
        // its own.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        container.setOnApplyWindowInsetsListener { _, insets -> insets }
        // The reveal plays only on a fresh start with both coordinates present. After recreation,
        // or without coordinates, the screen appears without the animation and the keyboard is not
        // opened by it.
        if (savedInstanceState == null &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)
        ) {
            container.apply {
                val viewTreeObserver = viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    // reveal the screen once its size is known
                    viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {

                                // The listener removes itself first, so the reveal plays once on
                                // the first layout that gives the container a real size, not on
                                // every later layout pass.
                                container.viewTreeObserver
                                    .removeOnGlobalLayoutListener(this)
                                // Focus and the keyboard are requested only after the reveal ends,
                                // so the keyboard does not open over a screen that is still
                                // animating.
                                animateRevealTransition(reveal = true) {
                                    search_box.requestFocus()
                                    toggleSoftKeyboard(true)
                                }
                            }
                        })
                }
            }
        }
        intent?.let {
            // The config extra is required: if it is absent the non-null assertion throws, and the
            // when block below has nothing to dispatch on.
            _searchConfig = intent.getParcelableExtra(EXTRA_SEARCH_CONFIG)!!
        }
        val config = _searchConfig
        // Pull-to-refresh starts disabled. Only updateNetworkIndicatorState turns it on, and only
        // to show the spinner while a search is loading.
        search_swipe_refresh_layout.isEnabled = false
        when (config) {
            is SearchConfig.DashboardSearchConfig,
            is SearchConfig.SeeAllEventsSearchConfig,
            is SearchConfig.EventsNearYouSearchConfig -> {
                // The three event-list configs share one paged adapter. A click returns the whole
                // event under SEARCH_RESULT_EVENT and closes the screen.
                _paginatedEventsRecyclerAdapter =
                    PaginatedEventsRecyclerAdapter {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                SEARCH_RESULT_EVENT,
                                it
                            )
                        })
                        showParentWithLeavingAnimation()
                    }
                search_recycler_view.adapter = _paginatedEventsRecyclerAdapter
            }
            is SearchConfig.MyEventsSearchConfig -> {
                _eventsRecyclerAdapter =
                    EventsRecyclerAdapter {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                SEARCH_RESULT_EVENT,
                                it
                            )
                        })
                        showParentWithLeavingAnimation()
                    }
                search_recycler_view.adapter = _eventsRecyclerAdapter
            }
            is SearchConfig.FriendsSearchConfig,
            is SearchConfig.AttendeesSearchConfig,
            is SearchConfig.ComponentAttendeesSearchConfig -> {
                _paginatedPersonRecyclerAdapter =
                    PaginatedPersonRecyclerAdapter {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                SEARCH_RESULT_FRIEND,
                                it
                            )
                        })
                        showParentWithLeavingAnimation()
                    }
                search_recycler_view.adapter = _paginatedPersonRecyclerAdapter
            }
            is SearchConfig.ExhibitorSearchConfig -> {
                // Exhibitors, speakers, venues, interactive-map locations and partners return only
                // the clicked item's id. Resources, events, people and sessions put the item
                // itself in the result intent.
                _exhibitorsRecyclerAdapter =
                    ExhibitorsRecyclerAdapter(
                        null,
                        false,
                        onItemClickListener = {
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra(
                                    SEARCH_RESULT_EXHIBITOR,
                                    it.id
                                )
                            })
                            showParentWithLeavingAnimation()
                        }
                    )
                search_recycler_view.adapter = _exhibitorsRecyclerAdapter
            }
            is SearchConfig.GeneralScheduleSearchConfig,
            is SearchConfig.MyScheduleSearchConfig -> {
                // The session adapter needs the view model's event colors and timezone. If the
                // colors are null, no adapter is built and the screen closes at once.
                _searchViewModel.eventColors?.let { colors ->
                    _sessionsRecyclerAdapter = SessionsRecyclerAdapter(
                        colors,
                        _searchViewModel.eventTimezone!!,
                        onSessionClickListener = {
                            val intent = Intent().apply {
                                // The caller gets both the session and its componentId, under two
                                // separate keys.
                                putExtra(SEARCH_RESULT_SESSION, it)
                                putExtra(SEARCH_RESULT_COMPONENT, it.componentId)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            showParentWithLeavingAnimation()
                        },
                        selectionMode = false,
                        onSelectionChangeListener = {},
                        onAdditionalClickListener = { _, _ -> }
                    )
                    search_recycler_view.adapter = _sessionsRecyclerAdapter
                } ?: run {
                    showParentWithLeavingAnimation()
                }
            }
            is SearchConfig.JalveTecSearchConfig -> {
                // The colors come from the config itself here, not from the view model as the
                // schedule branch does.
                _jalveTecRecyclerAdapter = JalveTecRecyclerAdapter(
                    config.eventColors,
                    onItemClickListener = {
                        val attachment = it.attachment
                        val url = when (it.audioVisualType.ordinal) {
                            // Ordinal 0 takes the item's online URL and ordinal 1 takes the
                            // attachment's file URL. Any other ordinal throws before anything is
                            // opened.
                            0 -> it.onlineUrl!!
                            1 -> attachment!!.fileUrl
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (attachment != null && attachment.downloadableTypes.contains(attachment.contentType)) {
                            // A file is downloaded only when it has an attachment whose content
                            // type is listed in its own downloadableTypes. Only this path sets
                            // RESULT_OK, with an empty intent. Anything else is opened with
                            // ACTION_VIEW.
                            downloadFile(this, it.item, url)
                            setResult(Activity.RESULT_OK, Intent())
                        } else {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // no app can open the url
                            }
                        }
                        showParentWithLeavingAnimation()
                    },
                    onDeleteClicked = { },
                    onDownloadClicked = {
                        val attachment = it.attachment!!
                        downloadFile(this, it.item, attachment.fileUrl)
                        showParentWithLeavingAnimation()
                    }

                )
                // The download button downloads the attachment's file URL directly, without the
                // content-type check that the item click uses.
                search_recycler_view.adapter = _jalveTecRecyclerAdapter
            }
            is SearchConfig.SpeakersSearchConfig -> {
                _speakersRecyclerAdapter = SpeakersRecyclerAdapter(
                    onItemClickListener = {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply { putExtra(SEARCH_RESULT_SPEAKER, it.id) })
                        showParentWithLeavingAnimation()
                    }
                )
                search_recycler_view.adapter = _speakersRecyclerAdapter
            }
            is SearchConfig.VenuesSearchConfig -> {
                _venuesRecyclerAdapter = VenuesRecyclerAdapter(
                    onItemClickListener = {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply { putExtra(SEARCH_RESULT_VENUES, it.id) })
                        showParentWithLeavingAnimation()
                    }
                )
                search_recycler_view.adapter = _venuesRecyclerAdapter
            }
            is SearchConfig.ResourcesSearchConfig -> {
                _resourcesRecyclerAdapter = ResourcesRecyclerAdapter(
                    onItemClickListener = {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply { putExtra(SEARCH_RESULT_RESOURCES, it) })
                        showParentWithLeavingAnimation()
                    }
                )
                search_recycler_view.adapter = _resourcesRecyclerAdapter
            }

            is SearchConfig.InteractiveMapSearchConfig -> {
                _interactiveMapLocationsRecyclerAdapter = InteractiveMapLocationsRecyclerAdapter(
                    onItemClickListener = {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                SEARCH_RESULT_INTERACTIVE_MAP,
                                it.id
                            )
                        })
                        showParentWithLeavingAnimation()
                    }
                )
                search_recycler_view.adapter = _interactiveMapLocationsRecyclerAdapter
            }

            is SearchConfig.TicketReservationSearchConfig -> {
                // Ticket rows report clicks through the TicketsHost that this activity implements,
                // not through a lambda, so this config never sets a result here.
                _ticketRecyclerAdapter =
                    CommonTicketsRecyclerAdapter(this)
                search_recycler_view.adapter = _ticketRecyclerAdapter
            }

            is SearchConfig.UserCheckInSearchConfig -> {
                // An agenda-session source uses the agenda check-in adapter and every other source
                // uses the general one. Both write the same two result keys, so the caller cannot
                // tell the adapters apart. onPaginatedSearchResultUpdate repeats this same check
                // to pick the adapter.
                if (config.source !is CheckInUserSourceDomainModel.AgendaSession) {
                    _userCheckInRecyclerAdapter =
                        UserCheckInRecyclerAdapter(
                            onCheckInClickListener = {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra(
                                        SEARCH_RESULT_USER_CHECK_IN,
                                        it
                                    )
                                })
                                showParentWithLeavingAnimation()
                            },
                            onPrintBadgeClickListener = {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra(
                                        SEARCH_RESULT_USER_PRINT_BADGE,
                                        it
                                    )
                                })
                                showParentWithLeavingAnimation()
                            }
                        )
                    search_recycler_view.adapter = _userCheckInRecyclerAdapter
                } else {
                    _userAgendaCheckInRecyclerAdapter =
                        UserAgendaCheckInRecyclerAdapter(
                            onCheckInClickListener = {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra(
                                        SEARCH_RESULT_USER_CHECK_IN,
                                        it
                                    )
                                })
                                showParentWithLeavingAnimation()
                            },
                            onPrintBadgeClickListener = {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra(
                                        SEARCH_RESULT_USER_PRINT_BADGE,
                                        it
                                    )
                                })
                                showParentWithLeavingAnimation()
                            }
                        )
                    search_recycler_view.adapter = _userAgendaCheckInRecyclerAdapter
                }
            }

            is SearchConfig.PartnersSearchConfig -> {
                _partnersRecyclerAdapter = PartnersRecyclerAdapter(
                    onItemClickListener = {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                SEARCH_RESULT_PARTNERS,
                                it.id
                            )
                        })
                        showParentWithLeavingAnimation()
                    })
                search_recycler_view.adapter = _partnersRecyclerAdapter
            }
        }

        // Each change in the search box becomes a string that is emitted only after 500 ms without
        // another change, on the main thread. Typing "abc" quickly therefore sends just "abc", not
        // "a", "ab" and "abc".
        val searchObservable =
            search_box
                .asPostTextChangeObservable()
                .map { it.toString() }
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

        // This is the first read of _searchViewModel for most configs. It registers the observers,
        // then starts the view model's search for the given config.
        _searchViewModel.observeSearch(searchObservable, _searchConfig)

        close_button.setOnClickListener {
            showParentWithLeavingAnimation()
        }

        // The hint depends on the config's searchType and is supplied by the view model.
        search_box.hint = _searchViewModel.getSearchHint(config.searchType)
        search_box.requestFocus()

        search_recycler_view.addOnItemTouchListener(SearchRecyclerTouchListener(this))

        // A tap on search_container outside its child views counts as dismissal. The keyboard is
        // hidden first, then the screen closes.
        search_container.setOnClickListener {
            toggleSoftKeyboard(false)
            showParentWithLeavingAnimation()
        }

        // prefill the search box or add the search filters
        if (config is SearchConfig.ExhibitorSearchConfig) {
            // Exhibitor search can start prefilled. Appending fires a text change, so after the
            // debounce the initial query runs like a typed one. A null or empty initialSearch
            // leaves the box blank.
            config
                .initialSearch
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    search_box.append(it)
                }
        } else if (config is SearchConfig.UserCheckInSearchConfig) {
            // Check-in search adds a chip row of field filters under the search bar. It needs the
            // view model's event colors, and the non-null assertion throws if they are null.
            val filtersView =
                FiltersCategoryView(this, _searchViewModel.eventColors!!)
            val filterItems = ArrayList<FilterItem>()
            _eventCheckInFiltersMap.entries.forEach {
                // A key that does not parse as an integer would sort as 0. The keys "0" to "6"
                // each parse to their own position.
                val orderSortId = it.key.toIntOrNull() ?: 0
                // Every chip starts unchecked and uses one fixed color string. Its id is the map
                // key so it can be mapped back when the selection changes.
                filterItems.add(FilterItem(it.key, it.value.second, "#4CAF50", false, orderSortId))
            }
            // Wraps the items in a single category that exists only to feed this view. Its id is
            // -1 and its name is empty.
            filtersView.setFilterCategory(
                FilterCategory(
                    -1,
                    0,
                    "",
                    filterItems,
                    false,
                    true
                )
            )

            // Runs each time the chips change. The checked chips are mapped back to field names
            // and the whole list replaces the view model's filters. For example, checking the
            // chips with ids "0" and "5" sends ["first_name", "badge_company"], and clearing every
            // chip sends an empty list.
            filtersView.setOnFiltersCategoryUpdate { category ->
                val selectedFilters = category.filterItems.filter { it.isChecked }
                val filtersParams = ArrayList<String>()
                selectedFilters.forEach {
                    // An id missing from the map yields null and is skipped, so only known field
                    // names reach the view model.
                    val filter = _eventCheckInFiltersMap[it.id]?.first
                    filter?.let { filtersParams.add(it) }
                }
                _searchViewModel.setSearchFilters(filtersParams)
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // The negative top margin pulls the chip row up toward the search bar, and the
                // bottom margin keeps it apart from the list.
                setMargins(0, dp(-20), 0, dp(8))
            }
            filtersView.layoutParams = params

            // The collapse button is hidden, so the filter chips stay visible.
            filtersView.findViewById<View>(R.id.filters_group_collapsable_button).hide()

            search_bar_container.addView(filtersView)
        }
    }

    /**
     * The toolbar home button closes the screen the same way back does, hiding the keyboard first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            toggleSoftKeyboard(false)
            showParentWithLeavingAnimation()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Only an explicit true turns on the spinner. False and null both turn it off and disable
     * pulling, so the user can never start a refresh by hand.
     */
    fun updateNetworkIndicatorState(refreshing: Boolean?) {
        if (refreshing == true) {
            search_swipe_refresh_layout.isEnabled = true
            search_swipe_refresh_layout.isRefreshing = true
        } else {
            search_swipe_refresh_layout.isEnabled = false
            search_swipe_refresh_layout.isRefreshing = false
        }
    }

    /**
     * Any paged result stops the spinner first. The list is then given to the paged adapter that
     * onCreate built for this config. Configs served by the plain LiveData fall through to the
     * empty branch. This path never changes the empty placeholder.
     */
    private fun onPaginatedSearchResultUpdate(paginatedList: PagedList<SearchResult>?) {
        updateNetworkIndicatorState(false)
        val config = _searchConfig
        when (config) {
            is SearchConfig.DashboardSearchConfig -> {
                _paginatedEventsRecyclerAdapter.submitList(paginatedList)
            }
            is SearchConfig.SeeAllEventsSearchConfig -> {
                _paginatedEventsRecyclerAdapter.submitList(paginatedList)
            }
            is SearchConfig.EventsNearYouSearchConfig -> {
                _paginatedEventsRecyclerAdapter.submitList(paginatedList)
            }
            is SearchConfig.FriendsSearchConfig,
            is SearchConfig.AttendeesSearchConfig,
            is SearchConfig.ComponentAttendeesSearchConfig -> {
                _paginatedPersonRecyclerAdapter.submitList(paginatedList)
            }
            is SearchConfig.UserCheckInSearchConfig -> {
                // This must repeat the source check from onCreate, because only one of the two
                // check-in adapters was built.
                if (config.source !is CheckInUserSourceDomainModel.AgendaSession) {
                    _userCheckInRecyclerAdapter.submitList(paginatedList)
                } else {
                    _userAgendaCheckInRecyclerAdapter.submitList(paginatedList)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A null or empty list shows the empty placeholder. A null list also skips the adapter update,
     * so earlier rows stay visible under the placeholder.
     */
    private fun onSearchResultUpdate(list: List<SearchResult>?) {
        updateNetworkIndicatorState(false)
        // show/hide empty state
        if (list.isNullOrEmpty()) {
            search_empty_placeholder.show()
        } else {
            search_empty_placeholder.hide()
        }

        if (list != null) {
            val config = _searchConfig
            when (config) {
                is SearchConfig.MyEventsSearchConfig -> {
                    _eventsRecyclerAdapter.submitList(list)
                }
                is SearchConfig.ExhibitorSearchConfig -> {
                    // Every result is cast to the subtype this config produces, so a result of
                    // another type in the list throws ClassCastException. The same rule holds for
                    // each branch below that maps results.
                    val exhibitors =
                        list.map { (it as ExhibitorResult).exhibitor }
                    _exhibitorsRecyclerAdapter.itemList =
                        FilterItemUtils.getFilterItems(
                            this,
                            exhibitors,
                            false
                        )
                }
                is SearchConfig.GeneralScheduleSearchConfig,
                is SearchConfig.MyScheduleSearchConfig -> {
                    // Each session is wrapped as a SessionItem, which is the row type the session
                    // adapter lists.
                    val sessions =
                        list.map { (it as SessionResult).session }
                            .map { SessionsListItem.SessionItem(it) }
                    _sessionsRecyclerAdapter.itemList = sessions
                }
                is SearchConfig.JalveTecSearchConfig -> {
                    // The audio-visual entries are wrapped as FileAudioVisualItem before they
                    // reach the adapter's submitList.
                    val jalveTec =
                        list.map { (it as AudioVisualResult).audioVisual }
                            .map { FileAudioVisualItem(it) }
                    _jalveTecRecyclerAdapter.submitList(jalveTec)
                }
                is SearchConfig.SpeakersSearchConfig -> {
                    _speakersRecyclerAdapter.submitList(list)
                }
                is SearchConfig.VenuesSearchConfig -> {
                    // Venues, resources, map locations, tickets and partners replace the adapter's
                    // itemList outright. The events, speaker and JalveTec branches use submitList
                    // instead.
                    val venues = list.map { (it as VenueResult).venue }
                    _venuesRecyclerAdapter.itemList = venues
                }
                is SearchConfig.ResourcesSearchConfig -> {
                    val resources =
                        list.map { (it as ResourceResult).resource }
                    _resourcesRecyclerAdapter.itemList = resources
                }
                is SearchConfig.InteractiveMapSearchConfig -> {
                    val resources =
                        list.map { (it as InteractiveMapResult).location }
                    _interactiveMapLocationsRecyclerAdapter.itemList = resources
                }
                is SearchConfig.TicketReservationSearchConfig -> {
                    val tickets =
                        list.map { (it as TicketReservationResult).ticketReservationSearchResult }
                    _ticketRecyclerAdapter.itemList = tickets
                }
                is SearchConfig.PartnersSearchConfig -> {
                    val partners =
                        list.map { (it as PartnerResult).partner }
                    _partnersRecyclerAdapter.itemList = partners
                }
                else -> {
                }
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // An available network does nothing. The three states after it close the screen, while the
        // UI-model states below only show a snackbar. A null state matches no branch and does nothing.
        when (networkState) {
            is NetworkAvailable -> {
            }
            is NetworkUIModel.NetworkOffline,
            is NetworkUIModel.ServerUnavailable,
            is NetworkUIModel.Other -> {
                // Closing here also leaves any result that was set earlier in place, because
                // finish returns whatever setResult last stored.
                showParentWithLeavingAnimation()
            }
            is InfoNetworkState -> {
                // Shows the message that the network state itself carries, on the red snackbar
                // attached to the container.
                showSnackbarWithDefaults(
                    this,
                    message = networkState.message,
                    color = R.color.snackbar_red_background_color,
                    top = container
                )
            }
            is NetworkOfflineUIModel -> {
                // The offline UI model shows the shared offline snackbar on the container but
                // keeps the screen open.
                showOfflineSnackbar(container)
            }
            is ServerUnavailableUIModel -> showSnackbarWithDefaults(
                context = this,
                message = getString(R.string.error_server_unavailable),
                color = R.color.snackbar_red_background_color,
                top = container
            )
            else -> {
            }
        }
    }

    /**
     * The three extras keys are private, because only this class reads them from the launching
     * intent. The result keys are public so that callers can read the returned intent.
     */
    companion object {
        private const val EXTRA_SEARCH_CONFIG = "EXTRA_SEARCH_CONFIG"
        private const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        private const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"

        /**
         * Each key carries the payload its branch in onCreate puts there: a whole object for
         * events, people, sessions, resources and check-ins, and an id for exhibitors, speakers,
         * venues, map locations and partners.
         */
        const val SEARCH_RESULT_EVENT = "SEARCH_RESULT_EVENT"
        const val SEARCH_RESULT_FRIEND = "SEARCH_RESULT_FRIEND"
        const val SEARCH_RESULT_EXHIBITOR = "SEARCH_RESULT_EXHIBITOR"
        const val SEARCH_RESULT_SESSION = "SEARCH_RESULT_SESSION"
        const val SEARCH_RESULT_COMPONENT = "SEARCH_RESULT_COMPONENT"
        const val SEARCH_RESULT_USER_CHECK_IN = "SEARCH_RESULT_USER_CHECK_IN"
        const val SEARCH_RESULT_USER_PRINT_BADGE = "SEARCH_RESULT_USER_PRINT_BADGE"
        const val SEARCH_RESULT_SPEAKER = "SEARCH_RESULT_SPEAKER"
        const val SEARCH_RESULT_VENUES = "SEARCH_RESULT_VENUES"
        const val SEARCH_RESULT_RESOURCES = "SEARCH_RESULT_RESOURCES"
        const val SEARCH_RESULT_INTERACTIVE_MAP = "SEARCH_RESULT_INTERACTIVE_MAP"
        const val SEARCH_RESULT_PARTNERS = "SEARCH_RESULT_PARTNERS"

    }

}
