package notificationpage

import com.quaderel.domain.notifications.NotificationDomainModel

/**
 * One loaded page of notifications (NotificationsStorage.loadNotificationsPage): the page's
 * notifications, newest first, and whether no older page follows.
 */
data class NotificationsPage(
    @JvmField val notifications: List<NotificationDomainModel>,
    @JvmField val isLastPage: Boolean,
)
