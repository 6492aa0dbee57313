package com.quaderel.data.database.dao.notification;

/**
 * Room DAO of RoomDB.notificationDao. Its queries are added with the callers that use them.
 */
public abstract class NotificationDao {
}
