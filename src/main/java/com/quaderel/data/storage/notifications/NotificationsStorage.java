package com.quaderel.data.storage.notifications;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.dao.notification.NotificationDao2;
import com.quaderel.data.database.dao.notification.NotificationQueryCallable;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.internal.operators.single.c_2;
import mapper.NotificationMapper;
import notifications.NotificationsPageDomainBody;
import qq.u_2;
import remote.RemoteDataSource;
import rx.ReactiveSingleMap;
import storage.NotificationsDataSource;
import util.IndexedFunction;
import util.NotificationsStorageListener;

/**
 * Notifications kept in Room and synced with the remote API. The read-state and refresh chains
 * both start from a local query.
 */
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
    public final ReactiveSingleMap deleteNotification(int notificationId) {
        // Unlike loadNotificationsPage, this returns the handled chain directly, with no final
        // mapping step.
        c_2 request = ((RestApiManager) restApi).deleteNotification(notificationId);
        NotificationsStorage$deleteNotification$1 deletedHandler = new NotificationsStorage$deleteNotification$1(this, notificationId);
        IndexedFunction deletedFunction = new IndexedFunction(3, deletedHandler);
        return new ReactiveSingleMap(request, deletedFunction, 3);
    }

    @Override
    public final c_2 loadNotificationsPage(NotificationsPageDomainBody domainBody) {
        // Only pageRequest goes to the server. The whole body goes to the handler.
        c_2 request = ((RestApiManager) restApi).getNotifications(domainBody.pageRequest);
        NotificationsStorage$loadNotificationsPage$1 loadedHandler = new NotificationsStorage$loadNotificationsPage$1(this, domainBody);
        IndexedFunction loadedFunction = new IndexedFunction(4, loadedHandler);
        ReactiveSingleMap handled = new ReactiveSingleMap(request, loadedFunction, 3);
        NotificationsStorage$loadNotificationsPage$2 resultMapper = new NotificationsStorage$loadNotificationsPage$2();
        IndexedFunction resultFunction = new IndexedFunction(5, resultMapper);
        return new c_2(handled, resultFunction, 2);
    }

    @Override
    public final ReactiveSingleMap updateIsReadStatus() {
        NotificationDao2 dao = (NotificationDao2) this.notificationDao;
        // Zero bind arguments. The query only picks rows whose readAt is still NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT notification_id FROM notifications WHERE readAt IS NULL", 0);
        // RxRoom runs the callable when the Single is subscribed, so the unread ids reflect that
        // moment, not this call.
        u_2 unreadIds = RxRoom.createSingle(new NotificationQueryCallable(dao, query, 0));
        NotificationsStorage$updateIsReadStatus$1 idsHandler = new NotificationsStorage$updateIsReadStatus$1(this);
        IndexedFunction idsFunction = new IndexedFunction(6, idsHandler);
        // The ids handler runs first, and the marked handler only after it has produced its
        // result.
        c_2 mapped = new c_2(unreadIds, idsFunction, 0);
        NotificationsStorage$updateIsReadStatus$2 markedHandler = new NotificationsStorage$updateIsReadStatus$2(this);
        IndexedFunction markedFunction = new IndexedFunction(7, markedHandler);
        return new ReactiveSingleMap(mapped, markedFunction, 3);
    }

    @Override
    public final c_2 updateNotifications() {
        NotificationDao2 dao = (NotificationDao2) this.notificationDao;
        // Sorting DESC with LIMIT 1 yields the newest stored timestamp. For stored 100, 250 and
        // 175, it gives 250.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT createdAtTimestamp FROM notifications ORDER BY createdAtTimestamp DESC LIMIT 1",
                0);
        u_2 latestTimestamp = RxRoom.createSingle(new NotificationQueryCallable(dao, query, 1));
        NotificationsStorage$updateNotifications$1 timestampHandler = new NotificationsStorage$updateNotifications$1(this);
        IndexedFunction timestampFunction = new IndexedFunction(8, timestampHandler);
        return new c_2(latestTimestamp, timestampFunction, 0);
    }
}
