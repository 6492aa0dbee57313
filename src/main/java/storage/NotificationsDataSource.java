package storage;

import io.reactivex.Observable;
import io.reactivex.Single;

import notifications.NotificationsPageDomainBody;

/**
 * The user's notifications, kept in Room and synced with the server. NotificationsStorage
 * implements it; the notification use cases hold it.
 */
public interface NotificationsDataSource {

    /** Deletes the notification on the server, then the stored row. */
    Single deleteNotification(int notificationId);

    /** Loads one page from the server and stores it: a NotificationsPage. */
    Single loadNotificationsPage(NotificationsPageDomainBody domainBody);

    /** Marks every stored unread notification read, on the server and then here. */
    Single updateIsReadStatus();

    /** Loads and stores the notifications newer than the newest stored one. */
    Single updateNotifications();

    /** The number of stored notifications not read yet (a Long), again whenever the table changes. */
    Observable observeUnreadCount();
}
