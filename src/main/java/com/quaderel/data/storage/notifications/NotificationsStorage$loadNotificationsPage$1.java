package com.quaderel.data.storage.notifications;

import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import notifications.NotificationsPageDomainBody;

/**
 * Stores a loaded page in one transaction: the newest page (no pageRequest) replaces every stored
 * notification, an older page is added to them.
 */
public final class NotificationsStorage$loadNotificationsPage$1 implements Function1<Object, Unit> {
    public final NotificationsStorage this$0;
    public final NotificationsPageDomainBody domainBody;

    public NotificationsStorage$loadNotificationsPage$1(NotificationsStorage storage, NotificationsPageDomainBody domainBody) {
        this.this$0 = storage;
        this.domainBody = domainBody;
    }

    @Override
    public Unit invoke(Object page) {
        @SuppressWarnings("unchecked")
        final List<NotificationDB> notifications = (List<NotificationDB>) page;
        this$0.database.runInTransaction(() -> {
            if (domainBody.pageRequest == null) {
                this$0.notificationDao.deleteAll();
            }
            this$0.notificationDao.insertAll(notifications);
        });
        return Unit.INSTANCE;
    }
}
