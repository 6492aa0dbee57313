/*
 * Keeps a local notifications table in step with the server and derives read state from it.
 * Deleting a notification and loading a page call RestApiManager and run a handler bound to this
 * storage on success. updateIsReadStatus and updateNotifications start from a local query and
 * chain further work with flatMap. observeUnreadCount is a live query re-run on every change to
 * the notifications table. notificationDao must be a NotificationDao_Impl and restApi a
 * RestApiManager, because both are cast.
 */
package com.quaderel.data.storage.notifications;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.dao.notification.NotificationDao_Impl;
import com.quaderel.data.database.dao.notification.NotificationQueryCallable;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Observable;
import io.reactivex.Single;
import mapper.NotificationMapper;
import notifications.NotificationsPageDomainBody;
import remote.RemoteDataSource;
import storage.NotificationsDataSource;
import adapters.FunctionAdapter;
import util.NotificationsStorageListener;

public final class NotificationsStorage implements NotificationsDataSource,
        NotificationsStorageListener {

    public final RoomDB database;
    public final NotificationDao notificationDao;
    public final NotificationMapper notificationMapper;
    public final RemoteDataSource restApi;

    public NotificationsStorage(RoomDB database,
                                NotificationDao notificationDao,
                                NotificationMapper notificationMapper,
                                RemoteDataSource restApi) {
        this.database = database;
        this.notificationDao = notificationDao;
        this.notificationMapper = notificationMapper;
        this.restApi = restApi;
    }

    @Override
    public final Single deleteNotification(int notificationId) {
        Single request = ((RestApiManager) restApi).deleteNotification(notificationId);
        // The handler receives notificationId so that, after the server confirms, it can act on
        // that same notification.
        NotificationsStorage$deleteNotification$1 deletedHandler = new NotificationsStorage$deleteNotification$1(this, notificationId);
        FunctionAdapter deletedFunction = new FunctionAdapter(3, deletedHandler);
        return request.doOnSuccess(deletedFunction);
    }

    @Override
    public final Single loadNotificationsPage(NotificationsPageDomainBody domainBody) {
        Single request = ((RestApiManager) restApi).getNotifications(domainBody.pageRequest);
        // The handler receives the whole domainBody, not just pageRequest, so it can use the page
        // details when handling the response.
        NotificationsStorage$loadNotificationsPage$1 loadedHandler = new NotificationsStorage$loadNotificationsPage$1(this, domainBody);
        FunctionAdapter loadedFunction = new FunctionAdapter(4, loadedHandler);
        Single handled = request.doOnSuccess(loadedFunction);
        NotificationsStorage$loadNotificationsPage$2 resultMapper = new NotificationsStorage$loadNotificationsPage$2();
        FunctionAdapter resultFunction = new FunctionAdapter(5, resultMapper);
        return handled.map(resultFunction);
    }

    @Override
    public final Single updateIsReadStatus() {
        NotificationDao_Impl dao = (NotificationDao_Impl) this.notificationDao;
        // Only notifications with no readAt value are selected; the 0 means the query has no bind
        // arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT notification_id FROM notifications WHERE readAt IS NULL", 0);
        Single unreadIds = RxRoom.createSingle(new NotificationQueryCallable(dao, query, 0));
        NotificationsStorage$updateIsReadStatus$1 idsHandler = new NotificationsStorage$updateIsReadStatus$1(this);
        FunctionAdapter idsFunction = new FunctionAdapter(6, idsHandler);
        // flatMap passes the unread ids to the handler, which returns another Single;
        // markedHandler runs only if that inner Single succeeds.
        Single mapped = unreadIds.flatMap(idsFunction);
        NotificationsStorage$updateIsReadStatus$2 markedHandler = new NotificationsStorage$updateIsReadStatus$2(this);
        FunctionAdapter markedFunction = new FunctionAdapter(7, markedHandler);
        return mapped.doOnSuccess(markedFunction);
    }

    @Override
    public final Single updateNotifications() {
        NotificationDao_Impl dao = (NotificationDao_Impl) this.notificationDao;
        // Sorting descending with LIMIT 1 yields the newest timestamp, e.g. stored values 100, 250
        // and 175 give 250.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT createdAtTimestamp FROM notifications ORDER BY createdAtTimestamp DESC LIMIT 1",
                0);
        Single latestTimestamp = RxRoom.createSingle(new NotificationQueryCallable(dao, query, 1));
        NotificationsStorage$updateNotifications$1 timestampHandler = new NotificationsStorage$updateNotifications$1(this);
        FunctionAdapter timestampFunction = new FunctionAdapter(8, timestampHandler);
        // Each call runs a fresh local query, so the next step always sees the newest stored
        // timestamp at the moment of subscription.
        return latestTimestamp.flatMap(timestampFunction);
    }

    @Override
    public final Observable observeUnreadCount() {
        NotificationDao_Impl dao = (NotificationDao_Impl) this.notificationDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications WHERE readAt IS NULL", 0);
        // Emits the current count at once and again after every change to the notifications table.
        return RxRoom.createObservable(this.database, false, new String[]{"notifications"},
                new NotificationQueryCallable(dao, query, 1));
    }
}
