/*
 * Holds the storage in this$0 and the notification id given at construction. The server's answer
 * passed to invoke is never read; only the captured id picks the stored row to delete.
 */
package com.quaderel.data.storage.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** After the server deleted the notification: the stored row goes too. */
public final class NotificationsStorage$deleteNotification$1 implements Function1<Object, Unit> {
    public final NotificationsStorage this$0;
    public final int notificationId;

    public NotificationsStorage$deleteNotification$1(NotificationsStorage storage, int notificationId) {
        this.this$0 = storage;
        this.notificationId = notificationId;
    }

    @Override
    public Unit invoke(Object response) {
        this$0.notificationDao.deleteById(notificationId);
        return Unit.INSTANCE;
    }
}
