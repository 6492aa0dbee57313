/*
 * Backs a notifications screen with a paged notification list, load and refresh events, and a
 * filter popup. The paged list starts as the provider's unfiltered source. filterNotifications
 * swaps it for a source filtered by the checked filter ids and keeps the selection so the filter
 * indicator can be recomputed. The first page loads with a timeout through a shared response
 * handler; later pages post a MoreNotificationsLoaded event carrying the next cursor. Every Rx
 * subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.instytutwolnosci.R
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import livedata.StateLiveData
import observer.EventLiveData
import notificationprovider.NotificationLiveDataProvider
import app.notifications.FiltersApplied
import app.notifications.NotificationEvent
import app.notifications.MoreNotificationsLoaded
import notificationstate.NotificationsRefreshFailed
import notificationstate.NotificationsRefreshed
import app.notifications.ShowFilterPopup
import notificationusecases.DeleteNotificationUseCase
import notificationusecases.GetNotificationsUseCase
import notifications.NotificationsPageDomainBody
import notificationusecases.UpdateNotificationsIsReadStatusUseCase
import notificationusecases.UpdateNotificationsUseCase
import app.ui.callbacks.ViewModelResponseHandler

class NotificationsViewModel(
    context: Context,
    private val _getNotificationsUseCase: GetNotificationsUseCase,
    private val _updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val _deleteNotificationUseCase: DeleteNotificationUseCase,
    private val _updateNotificationsIsReadStatusUseCase: UpdateNotificationsIsReadStatusUseCase,
    private val _notificationLiveDataProvider: NotificationLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Built once in init. It holds one entry per notification type except INBOX and UNKNOWN,
     * ordered by the color string read for each type.
     */
    private val _notificationFilterList: List<FilterItem>

    /**
     * Holds the whole list last passed to filterNotifications, unchecked items included, and stays
     * empty until that call.
     */
    private var _selectedFilters = listOf<FilterItem>()

    val stateLiveData = StateLiveData<NotificationEvent>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val filterLiveData = MutableLiveData<ShowFilterPopup>()
    val filtersStateLiveData = MutableLiveData<FiltersApplied>()

    /**
     * Reassigned by filterNotifications, so an observer attached to the previous instance keeps
     * receiving the old source; the UI must read and observe this property again after filtering.
     */
    var pagedNotificationsLiveData: LiveData<PagedList<NotificationDomainModel>>

    /**
     * True only when at least one stored item is checked. For example, three stored items all
     * unchecked give false, the same as an empty selection.
     */
    private fun areFiltersApplied() = _selectedFilters.isNotEmpty() && _selectedFilters.any { it.isChecked }

    /**
     * A successful delete posts nothing; only a failure reaches networkLiveData, with that
     * method's default mode.
     */
    fun deleteNotification(id: Int) {
        _compositeDisposable.add(
            _deleteNotificationUseCase.execute(id)
                .subscribe(
                    { },
                    { throwable -> networkLiveData.postError(throwable) }
                )
        )
    }

    @Suppress("RedundantValueArgument")
    fun loadNotificationPage(lastNotificationTimestamp: Long?) {
        // The timestamp acts as a paging cursor, and null selects the first-page path.
        _compositeDisposable.add(
            _getNotificationsUseCase.execute(NotificationsPageDomainBody(lastNotificationTimestamp))
                .run {
                    // The first page goes through ViewModelResponseHandler, which also receives
                    // loadingScreenLiveData. Later pages post straight to stateLiveData without
                    // touching the loading screen.
                    if (lastNotificationTimestamp == null) {
                        // The first page times out after 5 seconds
                        timeout(5, TimeUnit.SECONDS)
                            .subscribeWith(
                                ViewModelResponseHandler(
                                    this@NotificationsViewModel,
                                    networkLiveData,
                                    loadingScreenLiveData,
                                    NetworkObserverMode.WITHOUT_OFFLINE,
                                    21
                                )
                            )
                    } else {
                        // The next cursor is the createdAt of the page's last notification, or
                        // null for an empty page, and the flag is the negation of isLastPage. A
                        // page ending at createdAt 1000 with isLastPage false posts
                        // MoreNotificationsLoaded(1000, true).
                        subscribe(
                            { page ->
                                stateLiveData.postValue(
                                    MoreNotificationsLoaded(
                                        page.notifications.lastOrNull()?.createdAt,
                                        !page.isLastPage
                                    )
                                )
                            },
                            { throwable ->
                                networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                            }
                        )
                    }
                }
        )
    }

    // region Filters

    fun filterNotifications(filters: List<FilterItem>) {
        // Only checked items are passed, with lowercased ids. Items with ids "Event" checked and
        // "User" unchecked yield ["event"], and no checked item yields an empty list.
        pagedNotificationsLiveData = _notificationLiveDataProvider.getFilteredNotificationsLiveData(
            filters.filter { it.isChecked }.map { it.id.toLowerCase() }
        )
        // The full list is stored after the new source is set, so areFiltersApplied on the next
        // line sees the new checked states.
        _selectedFilters = filters
        filtersStateLiveData.postValue(FiltersApplied(areFiltersApplied()))
    }

    override fun onCleared() {
        super.onCleared()
        // RxJava disposes anything added to a disposed CompositeDisposable right away, so a load
        // started after this point never delivers results.
        _compositeDisposable.dispose()
    }

    /**
     * On failure the observer gets both NotificationsRefreshFailed and the network error, so a
     * pending refresh state can end either way.
     */
    fun refreshNotifications() {
        _compositeDisposable.add(
            _updateNotificationsUseCase.execute()
                .subscribe(
                    { stateLiveData.postValue(NotificationsRefreshed) },
                    { throwable ->
                        stateLiveData.postValue(NotificationsRefreshFailed)
                        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    /**
     * Re-posts the indicator from the stored selection without changing the list source, for
     * example when a screen reattaches.
     */
    fun updateFilterIndicator() {
        filtersStateLiveData.postValue(FiltersApplied(areFiltersApplied()))
    }

    /**
     * Success is ignored; only errors are posted, in WITHOUT_OFFLINE mode like the other network
     * calls.
     */
    fun updateNotificationsIsReadStatus() {
        _compositeDisposable.add(
            _updateNotificationsIsReadStatusUseCase.execute()
                .subscribe(
                    { },
                    { throwable ->
                        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    // endregion

    // region ViewModel custom actions

    fun getFilters() = filterLiveData.postValue(ShowFilterPopup(_notificationFilterList))

    // endregion

    init {
        // The unfiltered source is used until filterNotifications first runs.
        pagedNotificationsLiveData = _notificationLiveDataProvider.getAllNotificationsLiveData()
        // The else branch throws for any type without a branch, so a new NotificationType value
        // that is not excluded fails construction until it gets a mapping. Sorting compares the
        // color values as strings, giving lexicographic order.
        _notificationFilterList = NotificationType.values()
            .filter { it != NotificationType.INBOX && it != NotificationType.UNKNOWN }
            .map {
                // Each item takes the type's value as its id, a localized label, and the color
                // resource read through getString.
                when (it) {
                    NotificationType.EVENT -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_event),
                        context.resources.getString(R.color.notification_event_filter_color)
                    )
                    NotificationType.BUSINESS_MATCHING -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_business_matching),
                        context.resources.getString(R.color.notification_business_matching_filter_color)
                    )
                    NotificationType.FEED_WALL -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_feed_wall),
                        context.resources.getString(R.color.notification_feed_wall_filter_color)
                    )
                    NotificationType.FRIENDS -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_friends),
                        context.resources.getString(R.color.notification_friends_filter_color)
                    )
                    NotificationType.USER -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_user),
                        context.resources.getString(R.color.notification_user_filter_color)
                    )
                    NotificationType.BOOKING -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_booking),
                        context.resources.getString(R.color.notification_booking_filter_color)
                    )
                    NotificationType.EXHIBITOR_UPDATE -> FilterItem(
                        it.value,
                        context.resources.getString(R.string.notification_type_exhibitor_update),
                        context.resources.getString(R.color.notification_exhibitor_update_filter_color)
                    )
                    else -> throw IllegalStateException("Illegal notification type for filters")
                }
            }
            .sortedWith(compareBy { it.color })
    }

}
