package com.quaderel.data.database.dao.notification;

import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.List;

/**
 * Room DAO of RoomDB.notificationDao: the notifications rows. NotificationsStorage runs its own
 * queries through NotificationQueryCallable on the generated class (NotificationDao_Impl).
 */
public abstract class NotificationDao {

    /** Inserts the notifications (INSERT OR IGNORE: a stored notification keeps its row). */
    public abstract void insertAll(List<NotificationDB> notifications);

    /** Deletes every stored notification. */
    public abstract void deleteAll();

    /** Deletes the notification with this id. */
    public abstract void deleteById(int notificationId);

    /** Sets when the notification was read (null: unread). */
    public abstract void updateReadAt(int notificationId, Long readAt);
}
