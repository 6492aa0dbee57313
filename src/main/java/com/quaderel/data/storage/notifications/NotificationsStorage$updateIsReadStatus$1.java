/*
 * Picks one of two Singles from the list of unread ids: an empty list short-circuits, and any
 * other list goes to restApi.
 */
package com.quaderel.data.storage.notifications;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Sends the unread ids to the server to mark them read; with none unread, asks nothing. */
public final class NotificationsStorage$updateIsReadStatus$1 implements Function1<Object, Single<?>> {
    public final NotificationsStorage this$0;

    public NotificationsStorage$updateIsReadStatus$1(NotificationsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Single<?> invoke(Object unreadIds) {
        @SuppressWarnings("unchecked")
        final List<Integer> ids = (List<Integer>) unreadIds;
        // With no ids, for example when everything is already read, an empty list is emitted at
        // once, so no request is made and the next step receives an empty list.
        if (ids.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        return ((RestApiManager) this$0.restApi).updateNotificationsIsReadStatus(ids);
    }
}
