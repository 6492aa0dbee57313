/*
 * Lists the user's notifications through a paged adapter. Paging, refresh, filtering, deletion and
 * read-marking all go through NotificationsViewModel. onViewCreated builds the list, swipe and
 * refresh handlers, observes the view model and then asks for the first page. Each
 * MoreNotificationsLoaded kept in _lastPage arms one request for the next page, sent when the last
 * row becomes visible. Filter choices come back through the activity-scoped FilterViewModel, after
 * which the fragment re-subscribes to the view model's current paged list.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notifications.FiltersApplied
import app.notifications.MoreNotificationsLoaded
import app.notifications.NotificationDetailsFragmentArgs
import app.notifications.NotificationEvent
import app.notifications.ShowFilterPopup
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.filter.FilterDialogFragment
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import livedata.observe
import notifications.NotificationAdapter
import notificationstate.NotificationsRefreshFailed
import notificationstate.NotificationsRefreshed

/**
 * The user's notifications, newest first, paged from the device (more pages loaded from the
 * server as the list is scrolled to its end): pull to refresh, filter by kind, swipe a row away to
 * delete it, tap it for its details. Leaving the screen marks them read.
 */
class NotificationsFragment : Fragment() {

    /**
     * This is lateinit and is read by the lazy view models, so it must be set before their first
     * use in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val notificationsViewModel: NotificationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java)
    }

    /**
     * This view model is activity-scoped. Its eventColors feed both the rows and the filter
     * dialog.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /** Activity-scoped: the filter dialog hands the chosen kinds back through it. */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(FilterViewModel::class.java)
    }

    /** Rows read before the screen opened are drawn as read. */
    private val _openedAt = System.currentTimeMillis()

    private var _adapter: NotificationAdapter? = null
    private var _notifications: LiveData<PagedList<NotificationDomainModel>>? = null
    /**
     * This holds the last page result, which may allow a next page. It is set to null once that
     * page is requested, so further scrolling sends nothing until a new MoreNotificationsLoaded
     * arrives.
     */
    private var _lastPage: MoreNotificationsLoaded? = null

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notifications, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main toolbar shows an empty title on this screen.
        setMainToolbarTitle("")
        val adapter = NotificationAdapter(_openedAt, mainViewModel.eventColors, ::openNotification)
        _adapter = adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.notifications_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val page = _lastPage
                // The next page loads once the last visible position reaches the final adapter
                // item: with 20 items, position 19 triggers it and 18 does not. hasLoadedAllItems
                // stops it after the final page.
                if (page != null && !page.hasLoadedAllItems && lastVisible >= adapter.itemCount - 1) {
                    _lastPage = null
                    notificationsViewModel.loadNotificationPage(page.lastNotificationTimestamp)
                }
            }
        })
        // Only left and right swipes are handled. Drag is off, as the drag directions are 0 and
        // onMove returns false.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                // bindingAdapterPosition may be -1 or past the list; getOrNull then gives null and
                // nothing is deleted. This callback does not restore the swiped view itself.
                adapter.currentList?.getOrNull(holder.bindingAdapterPosition)?.let { notificationsViewModel.deleteNotification(it.id) }
            }
        }).attachToRecyclerView(recyclerView)
        // The refresh spinner is turned off in onStateChanged, on NotificationsRefreshed or
        // NotificationsRefreshFailed.
        view.findViewById<SwipeRefreshLayout>(R.id.notifications_swipe_refresh_layout)
            .setOnRefreshListener { notificationsViewModel.refreshNotifications() }
        // The button only requests the filters. The dialog opens when filterLiveData delivers them
        // to showFilters.
        view.findViewById<ImageView>(R.id.notifications_filter_button).setOnClickListener { notificationsViewModel.getFilters() }

        observe(notificationsViewModel.stateLiveData, viewLifecycleOwner, ::onStateChanged)
        observe(notificationsViewModel.networkLiveData, viewLifecycleOwner) { it?.let(::showFragmentError) }
        observe(notificationsViewModel.filterLiveData, viewLifecycleOwner, ::showFilters)
        observe(notificationsViewModel.filtersStateLiveData, viewLifecycleOwner, ::onFiltersApplied)
        // A chosen category's items filter the list. Then observeNotifications picks up the list
        // the view model now exposes, and it does so even when the category or its items are null.
        observe(filterViewModel.filterCategoryLiveData, viewLifecycleOwner) { category ->
            category?.filterItems?.let { notificationsViewModel.filterNotifications(it) }
            observeNotifications()
        }
        observeNotifications()
        // The first page is requested with no timestamp. Later pages pass the
        // lastNotificationTimestamp of the page before.
        notificationsViewModel.loadNotificationPage(null)
    }

    /** The view model replaces its paged list when filtered, so the current one is observed again. */
    private fun observeNotifications() {
        // Removes the observer of the previous list, so only the current paged list feeds the
        // adapter.
        _notifications?.removeObservers(viewLifecycleOwner)
        val notifications = notificationsViewModel.pagedNotificationsLiveData
        _notifications = notifications
        observe(notifications, viewLifecycleOwner) { list ->
            _adapter?.submitList(list)
            // isNullOrEmpty treats a null list as empty, so the placeholder shows for null or zero
            // items.
            val empty = list.isNullOrEmpty()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.notifications_empty_placeholder).apply { if (empty) show() else hide() }
        }
    }

    private fun onStateChanged(state: NotificationEvent?) {
        when (state) {
            is MoreNotificationsLoaded -> _lastPage = state
            // Either refresh outcome ends the spinner.
            NotificationsRefreshed, NotificationsRefreshFailed ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.notifications_swipe_refresh_layout).isRefreshing = false
            else -> {
            }
        }
    }

    /** The kinds to filter by, as one category of the filter dialog. */
    private fun showFilters(popup: ShowFilterPopup?) {
        popup ?: return
        // The cast is unchecked, so an element of another type fails only when it is used as a
        // FilterItem.
        @Suppress("UNCHECKED_CAST")
        val items = popup.notificationFilters as List<FilterItem>
        // The app's own colours stand in when MainViewModel has no event colours.
        val eventColors = mainViewModel.eventColors ?: appColors()
        NavHostFragment.findNavController(this).navigate(
            R.id.filterDialogFragment,
            bundleOf(
                FilterDialogFragment.ARG_FILTER_CATEGORY to FilterCategory(0, 0, getString(R.string.notifications_filter_title), items, true, false),
                FilterDialogFragment.ARG_EVENT_COLORS to eventColors
            )
        )
    }

    /** The app's own colours, for the filter when no event is current. */
    private fun appColors(): EventColorsDomainModel {
        // Masks off the alpha byte and prints the RGB as six hex digits: 0xFF3366CC gives #3366CC.
        val main = String.format("#%06X", ContextCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR) and 0xffffff)
        val text = String.format("#%06X", ContextCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR) and 0xffffff)
        // Every slot takes the main colour except the fourth, sixth and eighth, which take the
        // text colour.
        return EventColorsDomainModel(main, main, main, text, main, text, main, text)
    }

    private fun onFiltersApplied(filtersApplied: FiltersApplied?) {
        requireView().findViewById<View>(R.id.notifications_filter_indicator).apply {
            // The indicator shows only when withFiltersIndicator is true. A null state hides it.
            if (filtersApplied?.withFiltersIndicator == true) show() else hide()
        }
    }

    private fun openNotification(notification: NotificationDomainModel) {
        NavHostFragment.findNavController(this)
            .navigate(R.id.notificationDetailsFragment, NotificationDetailsFragmentArgs(notification).toBundle())
    }

    /**
     * This runs on every pause, including when navigation opens a notification's details.
     */
    override fun onPause() {
        super.onPause()
        notificationsViewModel.updateNotificationsIsReadStatus()
    }
}
