/*
 * The value passed to invoke is taken as a Long timestamp for getNotificationsUpdate; the returned
 * Single is what the caller subscribes to.
 */
package com.quaderel.data.storage.notifications;

import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Loads the notifications newer than the newest stored one and stores them; true once stored. */
public final class NotificationsStorage$updateNotifications$1 implements Function1<Object, Single<Boolean>> {
    public final NotificationsStorage this$0;

    public NotificationsStorage$updateNotifications$1(NotificationsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Single<Boolean> invoke(Object latestTimestamp) {
        return ((RestApiManager) this$0.restApi).getNotificationsUpdate((Long) latestTimestamp)
                .map((List<NotificationDB> newer) -> {
                    this$0.notificationDao.insertAll(newer);
                    return Boolean.TRUE;
                });
    }
}
