/*
 * Takes the notifications the server marked and writes each one's readAt, by id, through
 * notificationDao.
 */
package com.quaderel.data.storage.notifications;

import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the read time the server gave each marked notification. */
public final class NotificationsStorage$updateIsReadStatus$2 implements Function1<Object, Unit> {
    public final NotificationsStorage this$0;

    public NotificationsStorage$updateIsReadStatus$2(NotificationsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Unit invoke(Object marked) {
        @SuppressWarnings("unchecked")
        final List<NotificationDB> notifications = (List<NotificationDB>) marked;
        // All updates share one transaction: for three marked notifications, either all three read
        // times are stored or, if one fails, none are. An empty list changes nothing.
        this$0.database.runInTransaction(() -> {
            for (NotificationDB notification : notifications) {
                this$0.notificationDao.updateReadAt(notification.id, notification.readAt);
            }
        });
        return Unit.INSTANCE;
    }
}
