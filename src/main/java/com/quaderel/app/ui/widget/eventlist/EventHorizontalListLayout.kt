/*
 * Shows one titled, horizontally scrolling list of events, with shimmers and placeholders shown
 * while it loads. Each public setup method records the list type and data, then reuses or creates
 * an adapter: `PagedEventListAdapter` is fed from the list's LiveData of paged lists, while
 * `EventListAdapter` gets a plain list submitted once. The companion functions swap the loading
 * shimmer for the content, either at once through `showContent` or with a fade that
 * `safelyAnimateViews` starts in a main-thread coroutine. Views are looked up once and kept in a
 * cache. Detaching from the window cancels any pending animation work.
 */
package com.quaderel.app.ui.widget.eventlist

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventlist.EventList
import app.eventlist.PaginatedEventList
import app.ui.clicks.ClickDispatcher
import app.ui.onboarding.OnboardingLayoutListener
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.ui.global.dashboard.DashboardFragment
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.instytutwolnosci.R
import com.quaderel.instytutwolnosci.R.id.horizontal_event_featured_list_shimmer
import com.quaderel.instytutwolnosci.R.id.horizontal_event_list_placeholder
import com.quaderel.instytutwolnosci.R.id.horizontal_event_list_recycler_view
import com.quaderel.instytutwolnosci.R.id.horizontal_event_list_see_all_text_view
import com.quaderel.instytutwolnosci.R.id.horizontal_event_list_shimmer
import com.quaderel.instytutwolnosci.R.id.horizontal_event_list_type_text_view
import com.quaderel.instytutwolnosci.R.id.horizontal_events_near_you_placeholder
import decoration.SpacingItemDecoration
import eventlist.DashboardHost
import eventlist.EventListAdapter
import eventlist.PagedEventListAdapter
import extensions.dpToPx
import extensions.hide
import extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import r4.ShimmerHideListener

/**
 * Container layout for a horizontal list of events.
 *
 * Contains:
 * - A header with the list title
 * - A "See all" button next to the header
 * - A RecyclerView with the events, which may be paginated
 */
class EventHorizontalListLayout : ConstraintLayout {

    /**
     * Set by every setup method and read both when an adapter is built and when content is shown
     * or animated; reading it before any setup call throws because it is lateinit.
     */
    lateinit var _viewType: EventListType
    /**
     * Must be assigned before an adapter is built. `setupEventsNearYou` assigns it itself, while
     * the other setup methods need `setHorizontalEventListCallback` or an earlier setup call on
     * the same instance.
     */
    lateinit var _hostCallbacks: DashboardHost
    /**
     * Built at most once per layout instance and reused by later `setupMyEvents` calls.
     */
    private var myEventsAdapter: EventListAdapter? = null
    /**
     * Built at most once per layout instance; later setup calls only re-point its data source.
     */
    private var paginatedAdapter: PagedEventListAdapter? = null
    lateinit var _paginatedEventList: PaginatedEventList
    /**
     * The list whose LiveData currently has this layout's observers, kept so the next setup call
     * can remove them.
     */
    private var observedEventList: PaginatedEventList? = null
    lateinit var _eventList: EventList
    /**
     * Maps view ids to views that have already been found; only successful lookups are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The most recent fade set. Once it is non-null, `setupMyEvents` no longer registers its
     * layout listener, because nothing clears it (`onDetachedFromWindow` only cancels it).
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Runs on the main thread with its own Job. Detaching cancels only the children, so the scope
     * stays usable if the view is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var animationJob: Job? = null
    /**
     * Guards `safelyAnimateViews` against starting a second fade while a launched one is pending.
     */
    private var animationRunning = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context) : super(context)

    init {
        // Attaches the children to this layout before any lookup, so the calls below can find them
        // and fill the cache.
        LayoutInflater.from(context).inflate(R.layout.layout_event_horizontal_list, this, true)
        setupRecyclerView()
        with(findViewCached(horizontal_event_list_see_all_text_view) as TextView) {
            // ORs in the underline flag so the text view's existing paint flags are kept.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Initialize the paginated adapter and required resources
     *
     * @param lifecycleOwner for lifecycle observations
     */
    private fun setupPaginatedAdapter(lifecycleOwner: LifecycleOwner) {
        // Only the first call builds the adapter and sets it on the RecyclerView; later calls skip
        // straight to re-observing.
        if (paginatedAdapter == null) {
            paginatedAdapter = PagedEventListAdapter(_viewType, _hostCallbacks)
            (findViewCached(horizontal_event_list_recycler_view) as RecyclerView).adapter = paginatedAdapter
        }

        // Each setup call drops the owner's observers on the previous list before observing the
        // new one; observation ends with that owner's lifecycle.
        observedEventList?.livePagedLists?.removeObservers(lifecycleOwner)
        // Recorded before observing so the next setup call removes observers from this list, not
        // from an older one.
        observedEventList = _paginatedEventList
        // Each emitted paged list goes to the adapter together with a runnable built from that
        // same list, the owner and this layout.
        _paginatedEventList.livePagedLists.observe(
            lifecycleOwner,
            { paginatedList ->
                paginatedAdapter?.submitList(
                    paginatedList,
                    EventListEmptyCheckRunnable(paginatedList, lifecycleOwner, this)
                )
            }
        )
    }

    /**
     * Find a view by id and cache it for later lookups
     *
     * @param id Int
     * @return View?
     */
    private fun findViewCached(
        @IdRes id: Int,
    ): View? {
        // The `return null` inside the lambda exits `findViewCached` before `getOrPut` stores
        // anything, so a missing id is searched again on every call rather than cached as null.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    /**
     * Setup the view for events near you list
     *
     * @param paginatedEventList list of events with its title
     * @param dashboardFragment host callbacks and lifecycle owner
     */
    fun setupEventsNearYou(paginatedEventList: PaginatedEventList, dashboardFragment: DashboardFragment) {
        // Assigned first because `setupPaginatedAdapter` reads it when it builds the adapter.
        _hostCallbacks = dashboardFragment
        _viewType = EventListType.EVENTS_NEAR_YOU
        this._paginatedEventList = paginatedEventList
        with(findViewCached(horizontal_event_list_type_text_view) as TextView) {
            text = paginatedEventList.title
        }
        (findViewCached(horizontal_event_list_type_text_view))!!.show()
        // The `!!` throws if the inflated layout lacks this id; near-you uses the generic
        // placeholder rather than its own.
        findViewCached(horizontal_events_near_you_placeholder)!!.hide()
        findViewCached(horizontal_event_list_placeholder)!!.show()

        // The fragment serves as both the host callbacks and the lifecycle owner for observation.
        setupPaginatedAdapter(dashboardFragment)
    }

    /**
     * Setup the view for featured events
     *
     * @param paginatedEventList list of events with its title
     * @param lifecycleOwner for lifecycle observations
     */
    fun setupFeaturedEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: DashboardFragment) {
        (findViewCached(horizontal_event_list_type_text_view))!!.hide()
        (findViewCached(horizontal_event_list_see_all_text_view))!!.hide()
        (findViewCached(horizontal_event_featured_list_shimmer))!!.show()

        // The title and "see all" views are hidden above. `showContent` and
        // `resetViewsForAnimation` skip header views for this type, so the header stays hidden.
        _viewType = EventListType.FEATURED_EVENTS
        this._paginatedEventList = paginatedEventList

        setupPaginatedAdapter(lifecycleOwner)
    }

    /**
     * Setup the properties of recycler view with [LinearLayoutManager]
     */
    private fun setupRecyclerView() {
        with(findViewCached(horizontal_event_list_recycler_view) as RecyclerView) {
            // Horizontal and not reversed, so the first event sits at the start edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Passes 16 dp, converted to pixels, as the first spacing value and `DEFAULT_VALUE`
            // (0) for the other two.
            val itemDecorator = SpacingItemDecoration(dpToPx(16), DEFAULT_VALUE, DEFAULT_VALUE)
            addItemDecoration(itemDecorator)
        }
        with(findViewCached(horizontal_event_list_see_all_text_view) as TextView) {
            // Set once here in init, so repeated setup calls never stack extra click listeners.
            setOnClickListener(ClickDispatcher(this@EventHorizontalListLayout, 14))
        }
    }

    /**
     * Setup the view for paginated events
     *
     * @param paginatedEventList list of events with its title
     * @param lifecycleOwner for lifecycle observations
     */
    fun setupPaginatedEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: DashboardFragment) {
        (findViewCached(horizontal_event_list_shimmer))!!.show()

        // The shimmer is shown before observation starts, so it is already visible when the first
        // page arrives.
        _viewType = EventListType.PAGINATED_EVENTS
        this._paginatedEventList = paginatedEventList
        with(findViewCached(horizontal_event_list_type_text_view) as TextView) {
            text = paginatedEventList.title
        }

        setupPaginatedAdapter(lifecycleOwner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the launched animation coroutine, if it has not run yet, without cancelling the
        // scope itself.
        scope.coroutineContext.cancelChildren()
        animatorSet?.cancel()
        animationJob?.cancel()
        // Cleared here as well, since a coroutine cancelled before it starts never reaches its own
        // `finally`.
        animationRunning = false
    }

    /**
     * Set the host callbacks
     */
    fun setHorizontalEventListCallback(horizontalEventListListener: DashboardHost) {
        // On a fresh instance, call this before `setupFeaturedEvents`, `setupPaginatedEvents` or
        // `setupMyEvents`, or building the adapter will hit the uninitialized lateinit.
        this._hostCallbacks = horizontalEventListListener
    }

    /**
     * Setup the view for my events list with [EventListAdapter]
     *
     * @param eventList title and events
     */
    fun setupMyEvents(eventList: EventList) {
        (findViewCached(horizontal_event_list_shimmer))!!.show()

        _viewType = EventListType.MY_EVENTS
        // Stored before the title is read, since the title comes from this field.
        this._eventList = eventList
        with(findViewCached(horizontal_event_list_type_text_view) as TextView) {
            text = this@EventHorizontalListLayout._eventList.title
        }

        // The RecyclerView's adapter is assigned only when this adapter is first created.
        if (myEventsAdapter == null) {
            myEventsAdapter = EventListAdapter(_viewType, _hostCallbacks)
            (findViewCached(horizontal_event_list_recycler_view) as RecyclerView).adapter = myEventsAdapter
        }
        // Non-null here, because the block above created it if it was missing.
        myEventsAdapter!!.submitList(this._eventList.events)

        val shimmer = findViewCached(horizontal_event_list_shimmer) as ShimmerRecyclerView
        // On the first call the shimmer has just been shown and no fade exists, so the listener is
        // added. After any fade has been built, `animatorSet` stays set and this is false.
        val shouldListen = shimmer.visibility == View.VISIBLE && animatorSet == null

        if (shouldListen) {
            val recyclerView = findViewCached(horizontal_event_list_recycler_view) as RecyclerView
            val listener = OnboardingLayoutListener(recyclerView, 12, this)
            // Registered on the RecyclerView's view tree, so it fires on that tree's global layout
            // passes.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    companion object {
        /**
         * Passed for the two spacing values that are set to zero.
         */
        const val DEFAULT_VALUE = 0

        /**
         * After the list is loaded, show the list and hide shimmers
         */
        @JvmStatic
        fun showContent(layout: EventHorizontalListLayout) {
            (layout.findViewCached(horizontal_event_list_recycler_view) as RecyclerView).apply {
                // Forces full opacity without animating, in case a reset left the list at 0.
                alpha = 1f
                show()
            }

            // Featured lists keep their header hidden, so only the other types reveal the title
            // and "see all".
            when (layout._viewType) {
                EventListType.FEATURED_EVENTS -> {
                    // Do nothing - views hidden regardless
                }
                else -> {
                    (layout.findViewCached(horizontal_event_list_see_all_text_view) as TextView).apply {
                        alpha = 1f
                        show()
                    }
                    (layout.findViewCached(horizontal_event_list_type_text_view) as TextView).apply {
                        alpha = 1f
                        show()
                    }
                }
            }

            (layout.findViewCached(horizontal_event_featured_list_shimmer) as ShimmerRecyclerView).hide()
            (layout.findViewCached(horizontal_event_list_shimmer) as ShimmerRecyclerView).hide()
            (layout.findViewCached(horizontal_event_list_placeholder) as EmptyStatePlaceholder).hide()
        }

        /**
         * In case there are existing values from a prior animation set them to 0 alpha and
         * ensure that they start visible
         */
        private fun resetViewsForAnimation(shimmer: ShimmerRecyclerView, layout: EventHorizontalListLayout) {
            // The shimmer starts fully opaque and the content fully transparent but visible,
            // matching the start values of the animators in `animateViewsIn`.
            shimmer.alpha = 1f
            shimmer.show()
            (layout.findViewCached(horizontal_event_list_recycler_view) as RecyclerView).alpha = 0f
            (layout.findViewCached(horizontal_event_list_recycler_view) as RecyclerView).show()

            when (layout._viewType) {
                EventListType.FEATURED_EVENTS -> {
                    // Do nothing - views hidden regardless
                }
                else -> {
                    (layout.findViewCached(horizontal_event_list_see_all_text_view) as TextView).alpha = 0f
                    (layout.findViewCached(horizontal_event_list_see_all_text_view) as TextView).show()
                    (layout.findViewCached(horizontal_event_list_type_text_view) as TextView).alpha = 0f
                    (layout.findViewCached(horizontal_event_list_type_text_view) as TextView).show()
                }
            }
        }

        /**
         * Animate the views that aren't shimmers in from 0 -> 1 alpha
         */
        private fun animateViewsIn(shimmer: ShimmerRecyclerView, layout: EventHorizontalListLayout) {
            // The previous set is cancelled before it is replaced, so two sets never drive the
            // same alpha properties at once.
            layout.animatorSet?.cancel()
            layout.animatorSet = AnimatorSet().apply {
                // The content fades 0→1 over 300 ms while the shimmer fades 1→0 over 200 ms, so
                // the shimmer is gone before the content is fully opaque.
                playTogether(
                    ObjectAnimator.ofFloat(
                        (layout.findViewCached(horizontal_event_list_recycler_view) as RecyclerView),
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        // The header views get the same animators even for featured lists. The
                        // animators change only alpha, so header views that were hidden stay
                        // hidden.
                        duration = 300
                    },
                    ObjectAnimator.ofFloat(
                        (layout.findViewCached(horizontal_event_list_see_all_text_view) as TextView),
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        duration = 300
                    },
                    ObjectAnimator.ofFloat(
                        (layout.findViewCached(horizontal_event_list_type_text_view) as TextView),
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        duration = 300
                    },
                    ObjectAnimator.ofFloat(
                        shimmer,
                        "alpha",
                        1f,
                        0f
                    ).apply {
                        duration = 200
                    }
                )
                // Set on the AnimatorSet, so all four child animators use this curve.
                interpolator = AccelerateDecelerateInterpolator()
                addListener(ShimmerHideListener(shimmer, layout))
            }.also {
                it.start()
            }
        }

        /**
         * Make various views 0 alpha and / or visible to reset, then use ObjectAnimator
         * to set alphas to 1 for relevant views and 0 for the shimmer.
         * Only runs while the list is still transparent and no other animation is running.
         */
        @JvmStatic
        fun safelyAnimateViews(layout: EventHorizontalListLayout) {
            // Runs only when no fade is pending and the list is exactly transparent. For example,
            // once `showContent` has set alpha to 1, later calls do nothing.
            if (!layout.animationRunning && (layout.findViewCached(horizontal_event_list_recycler_view) as RecyclerView).alpha == 0f) {
                // Set before launching, so a second call made before the coroutine runs is
                // rejected.
                layout.animationRunning = true
                layout.animationJob?.cancel()
                // The body runs later on the main thread. `animateFromShimmer` does not suspend,
                // so the `finally` clears the flag as soon as the animators start, not when they
                // finish.
                layout.animationJob = layout.scope.launch {
                    try {
                        animateFromShimmer(layout)
                    } finally {
                        layout.animationRunning = false
                    }
                }
            }
        }

        private fun animateFromShimmer(layout: EventHorizontalListLayout) {
            // Picks the shimmer that matches the list type; if the view is missing, it returns
            // without touching any view.
            val shimmerView = when (layout._viewType) {
                EventListType.FEATURED_EVENTS -> layout.findViewCached(horizontal_event_featured_list_shimmer) as ShimmerRecyclerView?
                else -> layout.findViewCached(horizontal_event_list_shimmer) as ShimmerRecyclerView?
            } ?: return

            // Views are reset before animating, so every animator starts from the values it
            // expects.
            resetViewsForAnimation(shimmerView, layout)
            animateViewsIn(shimmerView, layout)
        }
    }
}
