package com.quaderel.data.storage.notifications;

import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.rest.RestApiManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

import mapper.NotificationMapper;

import notificationpage.NotificationsPage;

/** The stored page as the screen takes it; a page shorter than the page size is the last one. */
public final class NotificationsStorage$loadNotificationsPage$2 implements Function1<Object, NotificationsPage> {

    @Override
    public NotificationsPage invoke(Object page) {
        @SuppressWarnings("unchecked")
        final List<NotificationDB> notifications = (List<NotificationDB>) page;
        return new NotificationsPage(NotificationMapper.toDomain(notifications),
                notifications.size() < RestApiManager.NOTIFICATIONS_PAGE_SIZE);
    }
}
